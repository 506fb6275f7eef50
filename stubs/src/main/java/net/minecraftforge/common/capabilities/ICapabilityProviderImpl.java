// Stand-in for Forge's ICapabilityProviderImpl: marks the base type of a CapabilityProvider (Entity...).
package net.minecraftforge.common.capabilities;

public interface ICapabilityProviderImpl<B extends ICapabilityProviderImpl<B>> extends ICapabilityProvider {
}
