// Stand-in for Forge's FMLClientSetupEvent: posted on each mod bus after common setup (the stand-in is a client).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
