/*
 * Defines three client key bindings, on F, X and B by default, and registers them. Each binding
 * overrides m_7249_ and uses its own isDownOld flag to react only to changes of state. On a press
 * it sends a message to the server and also runs that message's pressAction locally for the client
 * player. The two movement keys also send a release message carrying how long the key was held,
 * timed from the static LASTPRESS fields. A client tick listener calls m_90859_ on all three
 * whenever f_91080_ is null.
 */
package com.dorrenia.spirit.manipulation.init;

import org.lwjgl.glfw.GLFW;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;
import com.dorrenia.spirit.manipulation.network.AscendingMessage;
import com.dorrenia.spirit.manipulation.network.DescendingMessage;
import com.dorrenia.spirit.manipulation.network.RainbowDragonDashMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CursedSpiritManipulationModKeyMappings {
	public static final KeyMapping DESCENDING = new KeyMapping("key.cursed_spirit_manipulation.descending", GLFW.GLFW_KEY_F, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Repeated calls with the same state send nothing. A press is sent as (0, 0) and a
			// release as (1, milliseconds held).
			if (isDownOld != isDown && isDown) {
				CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new DescendingMessage(0, 0));
				DescendingMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				DESCENDING_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// For example, a press at time 1000 and a release at 1750 sends (1, 750).
				int dt = (int) (System.currentTimeMillis() - DESCENDING_LASTPRESS);
				CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new DescendingMessage(1, dt));
				DescendingMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping ASCENDING = new KeyMapping("key.cursed_spirit_manipulation.ascending", GLFW.GLFW_KEY_X, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new AscendingMessage(0, 0));
				AscendingMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ASCENDING_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ASCENDING_LASTPRESS);
				CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new AscendingMessage(1, dt));
				AscendingMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * The dash key acts only on presses; it sends no release message and keeps no press time.
	 */
	public static final KeyMapping RAINBOW_DRAGON_DASH = new KeyMapping("key.cursed_spirit_manipulation.rainbow_dragon_dash", GLFW.GLFW_KEY_B, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new RainbowDragonDashMessage(0, 0));
				RainbowDragonDashMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press timestamps in milliseconds, one per timed key, written on press and subtracted on
	 * release by the matching binding.
	 */
	private static long DESCENDING_LASTPRESS = 0;
	private static long ASCENDING_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(DESCENDING);
		event.register(ASCENDING);
		event.register(RAINBOW_DRAGON_DASH);
	}

	/**
	 * This listener uses the default game event bus rather than the mod bus the outer class uses,
	 * because client tick events are posted there.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The phase is not checked, so this runs at both the start and end of each client
			// tick, but only while f_91080_ is null.
			if (Minecraft.m_91087_().f_91080_ == null) {
				DESCENDING.m_90859_();
				ASCENDING.m_90859_();
				RAINBOW_DRAGON_DASH.m_90859_();
			}
		}
	}
}
