// Stand-in for Minecraft's SoundEvents: the vanilla sounds the stand-in knows (registered by bootstrap).
package net.minecraft.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	private static final List<SoundEvent> ALL = new ArrayList<>();
	/** GENERIC_EXPLODE */
	public static final SoundEvent f_11913_ = register("entity.generic.explode");

	static {
		for (String path : new String[] { "entity.generic.hurt", "entity.generic.death", "entity.player.hurt", "entity.player.levelup", "entity.experience_orb.pickup",
				"entity.item.pickup", "ui.button.click", "block.beacon.activate", "block.portal.travel", "entity.ender_dragon.growl", "entity.wither.spawn",
				"entity.lightning_bolt.thunder", "block.stone.break" })
			register(path);
	}

	private SoundEvents() {
	}

	private static SoundEvent register(String path) {
		SoundEvent e = SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
		ALL.add(e);
		return e;
	}

	/** Stand-in: every sound above, for registration into ForgeRegistries.SOUND_EVENTS. */
	public static List<SoundEvent> standinAll() {
		return Collections.unmodifiableList(ALL);
	}
}
