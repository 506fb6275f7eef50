// Stand-in for Forge's FMLLoadCompleteEvent: posted on each mod bus when loading is done.
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {
}
