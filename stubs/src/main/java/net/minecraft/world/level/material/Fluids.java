// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

public final class Fluids {
	/** EMPTY */
	public static final Fluid f_76191_ = new Fluid("empty", false);
	/** FLOWING_WATER */
	public static final Fluid f_76192_ = new Fluid("water", false);
	/** WATER */
	public static final Fluid f_76193_ = new Fluid("water", true);
	/** FLOWING_LAVA */
	public static final Fluid f_76194_ = new Fluid("lava", false);
	/** LAVA */
	public static final Fluid f_76195_ = new Fluid("lava", true);

	private Fluids() {
	}
}
