// Stand-in for Forge's FakePlayer: a server player no client stands behind (used by commands run without an entity).
package net.minecraftforge.common.util;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, String name, UUID uuid) {
		super(level.m_7654_(), level, name, uuid);
	}

	/** displayClientMessage: nobody reads it. */
	@Override
	public void m_5661_(Component chatComponent, boolean actionBar) {
	}

	/** sendSystemMessage: nobody reads it. */
	@Override
	public void m_213846_(Component component) {
	}

	/** tick: a fake player does not tick. */
	@Override
	public void m_8119_() {
	}
}
