// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, with what permission, and where its
// feedback goes.
package net.minecraft.commands;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 pos;
	private final Vec2 rotation;
	private final ServerLevel level;
	private final int permission;
	private final String name;
	private final Component displayName;
	private final MinecraftServer server;
	@Nullable
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 pos, Vec2 rotation, ServerLevel level, int permission, String name, Component displayName,
			MinecraftServer server, @Nullable Entity entity) {
		this.source = source;
		this.pos = pos;
		this.rotation = rotation;
		this.level = level;
		this.permission = permission;
		this.name = name;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
	}

	/** withEntity: name and display name follow the entity. */
	public CommandSourceStack m_81329_(Entity e) {
		return new CommandSourceStack(source, pos, rotation, level, permission, e.m_7755_().getString(), e.m_5446_(), server, e);
	}

	/** hasPermission */
	public boolean m_6761_(int required) {
		return permission >= required;
	}

	/** getPosition */
	public Vec3 m_81371_() {
		return pos;
	}

	/** getLevel */
	public ServerLevel m_81372_() {
		return level;
	}

	/** Forge: getUnsidedLevel */
	public Level getUnsidedLevel() {
		return level;
	}

	/** getEntity */
	@Nullable
	public Entity m_81373_() {
		return entity;
	}

	/** getServer */
	public MinecraftServer m_81377_() {
		return server;
	}

	/** sendSuccess */
	public void m_288197_(Supplier<Component> message, boolean allowLogging) {
		// allowLogging is ignored; the game also relays the message to operators when it is true
		// and the source informs admins.
		if (source.m_6999_())
			source.m_213846_(message.get());
	}

	/** sendFailure */
	public void m_81352_(Component message) {
		// The message goes out as given, whereas the game styles failure feedback red.
		if (source.m_7028_())
			source.m_213846_(message);
	}
}
