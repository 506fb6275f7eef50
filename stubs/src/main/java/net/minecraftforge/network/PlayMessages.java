// Stand-in for Forge's PlayMessages: the spawn message a client-side entity factory receives.
package net.minecraftforge.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

public class PlayMessages {
	public static class SpawnEntity {
		private final Entity entity;
		private final ResourceLocation typeId;
		private final int entityId;
		private final UUID uuid;
		private final double posX, posY, posZ;
		private final float yRot, xRot;
		private final FriendlyByteBuf buf;

		public SpawnEntity(Entity e) {
			this.entity = e;
			this.typeId = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
			this.entityId = e.m_19879_();
			this.uuid = e.m_20148_();
			this.posX = e.m_20185_();
			this.posY = e.m_20186_();
			this.posZ = e.m_20189_();
			this.yRot = e.m_146908_();
			this.xRot = e.m_146909_();
			this.buf = null;
		}

		public Entity getEntity() {
			return entity;
		}

		public ResourceLocation getTypeId() {
			return typeId;
		}

		public int getEntityId() {
			return entityId;
		}

		public UUID getUuid() {
			return uuid;
		}

		public double getPosX() {
			return posX;
		}

		public double getPosY() {
			return posY;
		}

		public double getPosZ() {
			return posZ;
		}

		public float getYaw() {
			return yRot;
		}

		public float getPitch() {
			return xRot;
		}

		public FriendlyByteBuf getAdditionalData() {
			return buf;
		}
	}
}
