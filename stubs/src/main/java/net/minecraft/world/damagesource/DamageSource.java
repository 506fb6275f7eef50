// Stand-in for Minecraft's DamageSource: a type plus the entities behind a damage.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;
	private final Entity directEntity;
	private final Vec3 damageSourcePosition;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 position) {
		this.type = type;
		this.causingEntity = causingEntity;
		this.directEntity = directEntity;
		this.damageSourcePosition = position;
	}

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(Holder<DamageType> type, Vec3 position) {
		this(type, null, null, position);
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null, null);
	}

	/** getEntity: the entity responsible */
	public Entity m_7639_() {
		return causingEntity;
	}

	/** getDirectEntity */
	public Entity m_7640_() {
		return directEntity;
	}

	/** getSourcePosition */
	public Vec3 m_7270_() {
		if (damageSourcePosition != null)
			return damageSourcePosition;
		return directEntity != null ? directEntity.m_20182_() : null;
	}

	/** isIndirect */
	public boolean m_19390_() {
		return causingEntity != directEntity;
	}

	/** getMsgId */
	public String m_19385_() {
		return type.m_203334_().msgId();
	}

	/** type */
	public DamageType m_269150_() {
		return type.m_203334_();
	}

	/** typeHolder */
	public Holder<DamageType> m_269415_() {
		return type;
	}

	/** is(ResourceKey) */
	public boolean m_276093_(ResourceKey<DamageType> key) {
		return type.m_203565_(key);
	}

	/** Stand-in: whether armor does not reduce this damage (vanilla: the bypasses_armor tag). */
	public boolean standinBypassesArmor() {
		return type.m_203334_().standinBypassesArmor();
	}

	@Override
	public String toString() {
		return "DamageSource (" + m_19385_() + ")";
	}
}
