// Stand-in for Minecraft's client (Minecraft singleton): local player, current screen, key mappings and the
// entity/block entity renderers built at boot. Rendering is recorded into MultiBufferSource.BufferSource / GuiGraphics.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
	private static final Minecraft INSTANCE = new Minecraft();

	/** player */
	public LocalPlayer f_91074_;
	/** screen */
	public Screen f_91080_;
	/** gameRenderer */
	public final GameRenderer f_91063_ = new GameRenderer();
	/** font */
	public final Font f_91062_ = new Font();

	/** The options' key mapping list (filled by RegisterKeyMappingsEvent). */
	private final List<KeyMapping> keyMappings = new ArrayList<>();
	private final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new LinkedHashMap<>();
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new LinkedHashMap<>();

	/** getInstance */
	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/**
	 * Stand-in boot of the client half (after the registry events and FMLClientSetupEvent): posts RegisterKeyMappingsEvent,
	 * RegisterLayerDefinitions and RegisterRenderers on the mod bus, bakes the layers and builds every renderer (a
	 * renderer that cannot be built, e.g. its layer was never registered, fails the boot).
	 */
	public static void bootstrapClient(IEventBus modBus) {
		Minecraft mc = INSTANCE;
		modBus.post(new RegisterKeyMappingsEvent(mc.keyMappings));
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		EntityModelSet models = new EntityModelSet();
		layers.forEach((k, v) -> models.register(k, v.get()));
		Map<EntityType<?>, EntityRendererProvider<?>> entityProviders = new LinkedHashMap<>();
		Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityProviders = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(entityProviders, blockEntityProviders));
		EntityRendererProvider.Context entityContext = new EntityRendererProvider.Context(models);
		entityProviders.forEach((type, p) -> mc.entityRenderers.put(type, p.m_174009_(entityContext)));
		BlockEntityRendererProvider.Context blockContext = new BlockEntityRendererProvider.Context(models);
		blockEntityProviders.forEach((type, p) -> mc.blockEntityRenderers.put(type, p.m_173570_(blockContext)));
	}

	/**
	 * Stand-in: (re)starts the client for this server player: closes any screen, releases every key, and makes a new
	 * ClientLevel with a LocalPlayer of the server player's UUID, name and position. The renderers built at boot are kept.
	 */
	public static void startClient(ServerPlayer serverPlayer) {
		Minecraft mc = INSTANCE;
		mc.f_91080_ = null;
		mc.f_91074_ = new LocalPlayer(new ClientLevel(), serverPlayer.m_20148_(), serverPlayer.m_7755_().getString());
		KeyMapping.m_90847_();
		mc.syncFromServer(serverPlayer);
	}

	/**
	 * Stand-in: one client tick (the host posts ClientTickEvent START before and END after): the local player takes the
	 * position the server has for it and PlayerTickEvent START/END is posted for it on the Forge bus (client side).
	 */
	public void tickClient() {
		if (f_91074_ == null)
			return;
		ServerPlayer serverPlayer = f_91074_.serverPlayer();
		if (serverPlayer != null)
			syncFromServer(serverPlayer);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
	}

	private void syncFromServer(ServerPlayer serverPlayer) {
		Vec3 pos = serverPlayer.m_20182_();
		f_91074_.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
		f_91074_.m_146922_(serverPlayer.m_146908_());
	}

	/** setScreen: keys are released and the new screen is laid out (init) in an 854x480 window at GUI scale 2. */
	public void m_91152_(Screen screen) {
		this.f_91080_ = screen;
		if (screen != null) {
			KeyMapping.m_90847_();
			screen.m_6575_(this, 427, 240);
		}
	}

	/** Stand-in: renders the entity for one frame relative to the camera (at the local player's eyes); returns what was drawn. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> MultiBufferSource.BufferSource renderEntity(T entity) {
		EntityRenderer<T> renderer = (EntityRenderer<T>) entityRenderers.get(entity.m_6095_());
		if (renderer == null)
			throw new IllegalStateException("No entity renderer registered for " + entity.m_6095_());
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		PoseStack poseStack = poseAt(entity.m_20182_());
		renderer.m_7392_(entity, entity.m_146908_(), 0.0F, poseStack, buffers, LightTexture.f_173040_);
		return checked(poseStack, buffers);
	}

	/** Stand-in: renders the block entity for one frame like renderEntity (nothing when its type has no renderer). */
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> MultiBufferSource.BufferSource renderBlockEntity(T blockEntity) {
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		BlockEntityRenderer<T> renderer = (BlockEntityRenderer<T>) blockEntityRenderers.get(blockEntity.m_58903_());
		if (renderer == null)
			return buffers;
		BlockPos pos = blockEntity.m_58899_();
		PoseStack poseStack = poseAt(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
		renderer.m_6922_(blockEntity, 0.0F, poseStack, buffers, LightTexture.f_173040_, OverlayTexture.f_118083_);
		return checked(poseStack, buffers);
	}

	/** Places the camera at the local player's eyes; returns a pose stack translated to pos relative to it. */
	private PoseStack poseAt(Vec3 pos) {
		if (f_91074_ != null)
			f_91063_.m_109153_().setPosition(f_91074_.m_20299_(1.0F));
		Vec3 cam = f_91063_.m_109153_().m_90583_();
		PoseStack poseStack = new PoseStack();
		poseStack.m_85837_(pos.f_82479_ - cam.f_82479_, pos.f_82480_ - cam.f_82480_, pos.f_82481_ - cam.f_82481_);
		return poseStack;
	}

	private static MultiBufferSource.BufferSource checked(PoseStack poseStack, MultiBufferSource.BufferSource buffers) {
		if (!poseStack.m_85851_())
			throw new IllegalStateException("Pose stack not empty after rendering");
		return buffers;
	}

	/** Stand-in: renders the current screen for one frame (mouse off to the corner); returns what it drew. */
	public GuiGraphics renderScreen() {
		GuiGraphics g = new GuiGraphics();
		f_91080_.m_88315_(g, -1, -1, 0.0F);
		return g;
	}

	/** Stand-in: a key (GLFW code) goes down: the open screen gets it, else every mapping bound to it is clicked and set down. */
	public void pressKey(int keyCode) {
		if (f_91080_ != null) {
			f_91080_.m_7933_(keyCode, 0, 0);
			return;
		}
		KeyMapping.click(keyCode);
		KeyMapping.set(keyCode, true);
	}

	/** Stand-in: a key (GLFW code) comes up: every mapping bound to it is released. */
	public void releaseKey(int keyCode) {
		KeyMapping.set(keyCode, false);
	}

	/** Stand-in: whether assets/<namespace>/<path> exists on the classpath (textures, models, animations). */
	public static boolean hasResource(ResourceLocation location) {
		return GeckoLibCache.readResource(location) != null;
	}
}
