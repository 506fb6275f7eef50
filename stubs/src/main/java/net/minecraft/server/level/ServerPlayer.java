// Stand-in for Minecraft's ServerPlayer: the server's player. Every message it is sent is recorded in messages;
// its tick posts Forge's PlayerTickEvent START and END.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerPlayer extends Player {
	/** Stand-in: every message this player was sent (system messages and action-bar text), in order. */
	public final List<Component> messages = Collections.synchronizedList(new ArrayList<>());
	private int permissionLevel;

	/** Made but not added to the level; no login event is posted (the server's addPlayer does that). */
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, UUID uuid) {
		super(level, uuid, name);
	}

	/** Stand-in: the operator level (4 for the server's player). */
	public void standinSetPermissionLevel(int level) {
		this.permissionLevel = level;
	}

	@Override
	protected int m_8088_() {
		return permissionLevel;
	}

	@Override
	public void m_213846_(Component message) {
		messages.add(message);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
	}

	@Override
	public boolean m_6999_() {
		return m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46144_);
	}

	@Override
	public boolean m_7028_() {
		return true;
	}

	@Override
	public boolean m_6102_() {
		return true;
	}

	/** tick: PlayerTickEvent START, the player's tick, a menu that is no longer valid closes, PlayerTickEvent END */
	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		if (containerMenu != null && !containerMenu.m_6875_(this))
			m_6915_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		if (f_20890_ && containerMenu != null)
			m_6915_();
	}

	/** closeContainer: the client is told to close its screen too */
	@Override
	public void m_6915_() {
		super.m_6915_();
		standin.Network.toClient(this, () -> {
			if (standin.Network.clientPlayer() instanceof net.minecraft.client.player.LocalPlayer p)
				p.m_108763_();
		});
	}

	/** Stand-in for the server side of "use item": the stack's use runs and its result replaces the stack in hand. */
	public InteractionResult standinUseItem(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_())
			return InteractionResult.PASS;
		int count = stack.m_41613_();
		InteractionResultHolder<ItemStack> r = stack.m_41682_(m_9236_(), this, hand);
		ItemStack result = r.m_19095_();
		if (result != stack || result.m_41613_() != count)
			m_21008_(hand, result.m_41619_() ? ItemStack.f_41583_ : result);
		return r.m_19089_();
	}

	/** restoreFrom: what a new player keeps from the old (Forge's Clone event runs in MinecraftServer.respawn) */
	public void m_9015_(ServerPlayer old, boolean keepEverything) {
		if (keepEverything || m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46133_))
			m_150109_().m_36006_(old.m_150109_());
		if (keepEverything) {
			m_21153_(old.m_21223_());
			for (net.minecraft.world.effect.MobEffectInstance e : old.m_21220_())
				m_147207_(new net.minecraft.world.effect.MobEffectInstance(e), null);
		}
		if (old.getPersistentData().m_128425_("PlayerPersisted", 10))
			getPersistentData().m_128365_("PlayerPersisted", old.getPersistentData().m_128469_("PlayerPersisted").m_6426_());
		m_19880_().addAll(old.m_19880_());
		this.permissionLevel = old.permissionLevel;
	}
}
