// Stand-in for Minecraft's client (Minecraft singleton): local player, client level, current screen, key mappings and
// the entity/block entity renderers built at boot. Rendering is recorded into MultiBufferSource.BufferSource / GuiGraphics.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import software.bernie.geckolib.cache.GeckoLibCache;

public class Minecraft {
	/** Stand-in: the scaled GUI size screens are laid out in (an 854x480 window at GUI scale 2). */
	public static final int GUI_WIDTH = 427;
	public static final int GUI_HEIGHT = 240;

	private static Minecraft instance;

	/** player */
	public LocalPlayer f_91074_;
	/** level */
	public ClientLevel f_91073_;
	/** screen */
	public Screen f_91080_;
	/** gameRenderer */
	public final GameRenderer f_91063_ = new GameRenderer();
	/** font */
	public final Font f_91062_ = new Font();

	private final List<KeyMapping> keyMappings = new ArrayList<>();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new LinkedHashMap<>();
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new LinkedHashMap<>();
	private final List<Screen> openedScreens = new ArrayList<>();

	private Minecraft() {
	}

	/** getInstance */
	public static Minecraft m_91087_() {
		if (instance == null) {
			instance = new Minecraft();
		}
		return instance;
	}

	/**
	 * Stand-in boot of the client half, called once per mod load by the host after the registry events (entity and block
	 * entity types exist) and FMLClientSetupEvent: posts RegisterKeyMappingsEvent, EntityRenderersEvent.RegisterLayerDefinitions and
	 * EntityRenderersEvent.RegisterRenderers on the mod bus, bakes the layers and builds every registered renderer, so a
	 * renderer that cannot be built (e.g. its layer was never registered) fails the boot.
	 */
	public static Minecraft bootstrapClient(IEventBus modBus) {
		Minecraft mc = m_91087_();
		mc.keyMappings.clear();
		mc.entityRenderers.clear();
		mc.blockEntityRenderers.clear();
		GeckoLibCache.clear();

		modBus.post(new RegisterKeyMappingsEvent(mc.keyMappings));

		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		for (Map.Entry<ModelLayerLocation, Supplier<LayerDefinition>> e : layers.entrySet()) {
			mc.entityModels.register(e.getKey(), e.getValue().get());
		}

		Map<EntityType<?>, EntityRendererProvider<?>> entityProviders = new LinkedHashMap<>();
		Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityProviders = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(entityProviders, blockEntityProviders));
		EntityRendererProvider.Context entityContext = new EntityRendererProvider.Context(mc.entityModels, mc.f_91062_);
		for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> e : entityProviders.entrySet()) {
			try {
				mc.entityRenderers.put(e.getKey(), e.getValue().m_174009_(entityContext));
			} catch (RuntimeException ex) {
				throw new IllegalStateException("Failed to create entity renderer for " + e.getKey(), ex);
			}
		}
		BlockEntityRendererProvider.Context blockContext = new BlockEntityRendererProvider.Context(mc.entityModels, mc.f_91062_);
		for (Map.Entry<BlockEntityType<?>, BlockEntityRendererProvider<?>> e : blockEntityProviders.entrySet()) {
			try {
				mc.blockEntityRenderers.put(e.getKey(), e.getValue().m_173570_(blockContext));
			} catch (RuntimeException ex) {
				throw new IllegalStateException("Failed to create block entity renderer for " + e.getKey(), ex);
			}
		}
		return mc;
	}

	/**
	 * Stand-in: a fresh client session for the player with this UUID and name: closes any screen, releases every key, makes
	 * a new ClientLevel and a LocalPlayer in it, and returns the player (also in f_91074_).
	 */
	public LocalPlayer createLocalPlayer(UUID uuid, String name) {
		this.f_91080_ = null;
		this.f_91073_ = new ClientLevel();
		this.f_91074_ = new LocalPlayer(this, this.f_91073_, uuid, name);
		KeyMapping.m_90847_();
		this.f_91063_.m_109153_().setPosition(new Vec3(0.0D, 0.0D, 0.0D));
		return this.f_91074_;
	}

	/**
	 * Stand-in: start (or restart) the client for this server player: a fresh session (see createLocalPlayer) whose
	 * LocalPlayer has the server player's UUID, name and position. The renderers built at boot are kept.
	 */
	public static Minecraft startClient(ServerPlayer serverPlayer) {
		Minecraft mc = m_91087_();
		LocalPlayer player = mc.createLocalPlayer(serverPlayer.m_20148_(), serverPlayer.m_7755_().getString());
		mc.syncFromServer(player, serverPlayer);
		return mc;
	}

	/**
	 * Stand-in: one client tick (the host posts ClientTickEvent START before and END after): the local player takes the
	 * position the server has for it, PlayerTickEvent START/END is posted for it on the Forge bus (client side), and the
	 * open screen ticks.
	 */
	public void tickClient() {
		if (f_91074_ != null) {
			ServerPlayer serverPlayer = f_91074_.serverPlayer();
			if (serverPlayer != null) {
				syncFromServer(f_91074_, serverPlayer);
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
		}
		if (f_91080_ != null) {
			f_91080_.m_86600_();
		}
	}

	private void syncFromServer(LocalPlayer player, ServerPlayer serverPlayer) {
		Vec3 pos = serverPlayer.m_20182_();
		player.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
		player.m_146922_(serverPlayer.m_146908_());
	}

	/** setScreen: the old screen is told it was removed, keys are released, the new one is laid out (init). */
	public void m_91152_(Screen screen) {
		Screen old = this.f_91080_;
		if (old != null && screen != old) {
			old.m_7861_();
		}
		this.f_91080_ = screen;
		if (screen != null) {
			KeyMapping.m_90847_();
			screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
			openedScreens.add(screen);
		}
	}

	/** isPaused */
	public boolean m_91104_() {
		return false;
	}

	/** getEntityModels */
	public EntityModelSet m_167973_() {
		return entityModels;
	}

	/** Stand-in: every screen shown since boot, oldest first. */
	public List<Screen> openedScreens() {
		return Collections.unmodifiableList(openedScreens);
	}

	/** Stand-in: the key mappings registered through RegisterKeyMappingsEvent. */
	public List<KeyMapping> keyMappings() {
		return Collections.unmodifiableList(keyMappings);
	}

	/** Stand-in: the built entity renderers by type. */
	public Map<EntityType<?>, EntityRenderer<?>> entityRenderers() {
		return Collections.unmodifiableMap(entityRenderers);
	}

	/** Stand-in: the built block entity renderers by type. */
	public Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers() {
		return Collections.unmodifiableMap(blockEntityRenderers);
	}

	/** Stand-in: the renderer built for the entity's type (fails when none was registered). */
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<T> getEntityRenderer(T entity) {
		EntityRenderer<T> renderer = (EntityRenderer<T>) entityRenderers.get(entity.m_6095_());
		if (renderer == null) {
			throw new IllegalStateException("No entity renderer registered for " + entity.m_6095_());
		}
		return renderer;
	}

	/** Stand-in: the renderer built for the block entity's type, or null when none was registered (nothing is drawn). */
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityRenderer<T> getBlockEntityRenderer(T blockEntity) {
		return (BlockEntityRenderer<T>) blockEntityRenderers.get(blockEntity.m_58903_());
	}

	private void placeCameraAtPlayer() {
		if (f_91074_ != null) {
			f_91063_.m_109153_().setPosition(f_91074_.m_20299_(1.0F));
		}
	}

	/**
	 * Stand-in: render one entity for one frame, relative to the camera (at the local player's eyes), and return what was
	 * drawn: one batch per render type (texture) with its vertices. Fails when the pose stack is left unbalanced.
	 */
	public MultiBufferSource.BufferSource renderEntity(Entity entity) {
		return renderEntity(entity, 0.0F);
	}

	public <T extends Entity> MultiBufferSource.BufferSource renderEntity(T entity, float partialTick) {
		EntityRenderer<T> renderer = getEntityRenderer(entity);
		placeCameraAtPlayer();
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		PoseStack poseStack = new PoseStack();
		Vec3 cam = f_91063_.m_109153_().m_90583_();
		Vec3 pos = entity.m_20182_();
		poseStack.m_85837_(pos.f_82479_ - cam.f_82479_, pos.f_82480_ - cam.f_82480_, pos.f_82481_ - cam.f_82481_);
		renderer.m_7392_(entity, entity.m_146908_(), partialTick, poseStack, buffers, LightTexture.f_173040_);
		if (!poseStack.m_85851_()) {
			throw new IllegalStateException("Pose stack not empty after rendering " + entity);
		}
		return buffers;
	}

	/**
	 * Stand-in: render one block entity for one frame, relative to the camera (at the local player's eyes), and return
	 * what was drawn (empty when no renderer is registered for its type).
	 */
	public <T extends BlockEntity> MultiBufferSource.BufferSource renderBlockEntity(T blockEntity) {
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		BlockEntityRenderer<T> renderer = getBlockEntityRenderer(blockEntity);
		if (renderer == null) {
			return buffers;
		}
		placeCameraAtPlayer();
		PoseStack poseStack = new PoseStack();
		Vec3 cam = f_91063_.m_109153_().m_90583_();
		BlockPos pos = blockEntity.m_58899_();
		poseStack.m_85837_(pos.m_123341_() - cam.f_82479_, pos.m_123342_() - cam.f_82480_, pos.m_123343_() - cam.f_82481_);
		renderer.m_6922_(blockEntity, 0.0F, poseStack, buffers, LightTexture.f_173040_, OverlayTexture.f_118083_);
		if (!poseStack.m_85851_()) {
			throw new IllegalStateException("Pose stack not empty after rendering " + blockEntity);
		}
		return buffers;
	}

	/** Stand-in: render the current screen for one frame (mouse at x, y) and return what it drew; null when none is open. */
	public GuiGraphics renderScreen(int mouseX, int mouseY) {
		if (f_91080_ == null) {
			return null;
		}
		return f_91080_.renderToRecord(mouseX, mouseY);
	}

	/** Stand-in: render the current screen with the mouse off to the corner. */
	public GuiGraphics renderScreen() {
		return renderScreen(-1, -1);
	}

	/**
	 * Stand-in: a key (GLFW code) goes down. With a screen open the screen gets it (keyPressed); otherwise every mapping
	 * bound to the key counts a click and is set down.
	 */
	public void pressKey(int keyCode) {
		if (f_91080_ != null) {
			f_91080_.m_7933_(keyCode, 0, 0);
			return;
		}
		KeyMapping.click(keyCode);
		KeyMapping.set(keyCode, true);
	}

	/** Stand-in: a key (GLFW code) comes up: the open screen hears it, and every mapping bound to it is released. */
	public void releaseKey(int keyCode) {
		if (f_91080_ != null) {
			f_91080_.m_7920_(keyCode, 0, 0);
		}
		KeyMapping.set(keyCode, false);
	}

	/** Stand-in: whether assets/<namespace>/<path> exists on the classpath (textures, models, animations). */
	public static boolean hasResource(ResourceLocation location) {
		return GeckoLibCache.readResource(location) != null;
	}
}
