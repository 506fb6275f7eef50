// Stand-in for Forge's Capability: the handle of one capability type (one instance per type, from CapabilityManager).
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
	Capability() {
	}
}
