// Stand-in for Minecraft's Entity: position, motion, rotation, riding, removal, saving and Forge's persistent data and capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/**
 * Imitates the game's base entity, keeping position, bounding box, rotation and motion in private
 * fields; setPos rebuilds the box from the entity's size on every call. Each tick runs baseTick
 * and then a simple gravity-and-drag movement. That movement's collision sweeps the box against
 * block boxes, clipping Y first and then the larger of X and Z. Riding keeps a vehicle link and a
 * passenger list in step. Saving writes the shown fields, Forge data and capabilities before the
 * subclass's own data.
 */
public abstract class Entity extends CapabilityProvider<Entity> implements CommandSource {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID f_19820_ = UUID.randomUUID();
	private double x, y, z;
	/** xo / yo / zo: position at the start of the tick */
	public double f_19854_, f_19855_, f_19856_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot, xRot;
	/** yRotO / xRotO */
	public float f_19859_, f_19860_;
	private AABB bb;
	private EntityDimensions dimensions;
	private boolean onGround;
	/** hasImpulse */
	public boolean f_19812_;
	/** fallDistance */
	public float f_19789_;
	/** tickCount */
	public int f_19797_;
	/** invulnerableTime */
	public int f_19802_;
	private boolean noGravity;
	private final Set<String> tags = new HashSet<>();
	private CompoundTag persistentData;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private RemovalReason removalReason;

	/** entityData */
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();

	public Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.level = level;
		this.dimensions = type.m_20680_();
		this.bb = dimensions.m_20384_(0, 0, 0);
		this.m_8097_();
		this.gatherCapabilities();
	}

	/** defineSynchedData */
	protected void m_8097_() {
	}

	// ---- identity ----

	/** getType */
	public EntityType<?> m_6095_() {
		return type;
	}

	/** getId */
	public int m_19879_() {
		return id;
	}

	/** setId */
	public void m_20234_(int id) {
		this.id = id;
	}

	/** getUUID */
	public UUID m_20148_() {
		return f_19820_;
	}

	/** getStringUUID */
	public String m_20149_() {
		return f_19820_.toString();
	}

	/** getName: the type's name */
	public Component m_7755_() {
		return type.m_20676_();
	}

	/** getDisplayName */
	public Component m_5446_() {
		return m_7755_();
	}

	/** Forge: getPersistentData, saved under "ForgeData" */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/** getTags */
	public Set<String> m_19880_() {
		return tags;
	}

	// ---- level ----

	/** level */
	public Level m_9236_() {
		return level;
	}

	/** setLevel */
	public void m_284535_(Level level) {
		this.level = level;
	}

	/** getServer */
	@Nullable
	public MinecraftServer m_20194_() {
		return level == null ? null : level.m_7654_();
	}

	// ---- position ----

	/** getX */
	public final double m_20185_() {
		return x;
	}

	/** getY */
	public final double m_20186_() {
		return y;
	}

	/** getZ */
	public final double m_20189_() {
		return z;
	}

	/** position */
	public final Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	/** blockPosition */
	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	/** getOnPos: the block under the feet */
	public BlockPos m_20097_() {
		return BlockPos.m_274561_(x, y - 0.2, z);
	}

	/** setPos */
	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.bb = dimensions.m_20384_(x, y, z);
	}

	/** moveTo(x, y, z, yRot, xRot) */
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
		m_146922_(yRot);
		m_146926_(xRot);
		this.f_19859_ = this.yRot;
		this.f_19860_ = this.xRot;
	}

	// ---- size ----

	/** getBoundingBox */
	public final AABB m_20191_() {
		return bb;
	}

	/** getBbWidth */
	public float m_20205_() {
		return dimensions.f_20377_;
	}

	/** getEyeHeight */
	public float m_20192_() {
		return dimensions.f_20378_ * 0.85F;
	}

	/** getEyeY */
	public final double m_20188_() {
		return y + m_20192_();
	}

	/** getEyePosition(partialTicks) */
	public final Vec3 m_20299_(float partialTicks) {
		double px = Mth.m_14139_(partialTicks, f_19854_, x);
		double py = Mth.m_14139_(partialTicks, f_19855_, y) + m_20192_();
		double pz = Mth.m_14139_(partialTicks, f_19856_, z);
		return new Vec3(px, py, pz);
	}

	// ---- rotation ----

	/** getYRot */
	public float m_146908_() {
		return yRot;
	}

	/** setYRot */
	public void m_146922_(float yRot) {
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	/** getXRot */
	public float m_146909_() {
		return xRot;
	}

	/** setXRot */
	public void m_146926_(float xRot) {
		if (Float.isFinite(xRot))
			this.xRot = xRot;
	}

	/** setYHeadRot */
	public void m_5616_(float yHeadRot) {
	}

	/** setYBodyRot */
	public void m_5618_(float yBodyRot) {
	}

	/** getRotationVector: (xRot, yRot) */
	public Vec2 m_20155_() {
		return new Vec2(xRot, yRot);
	}

	/** calculateViewVector */
	protected final Vec3 m_20171_(float xRot, float yRot) {
		return Vec3.m_82498_(xRot, yRot);
	}

	/** getLookAngle */
	public Vec3 m_20154_() {
		return m_20171_(xRot, yRot);
	}

	/** getViewVector */
	public final Vec3 m_20252_(float partialTicks) {
		return m_20171_(m_5686_(partialTicks), m_5675_(partialTicks));
	}

	/** getViewXRot */
	public float m_5686_(float partialTicks) {
		return partialTicks == 1.0F ? xRot : Mth.m_14179_(partialTicks, f_19860_, xRot);
	}

	/** getViewYRot */
	public float m_5675_(float partialTicks) {
		return partialTicks == 1.0F ? yRot : Mth.m_14179_(partialTicks, f_19859_, yRot);
	}

	/** getDirection: the horizontal facing */
	public Direction m_6350_() {
		return Direction.m_122364_(yRot);
	}

	// ---- distance ----

	/** distanceTo */
	public float m_20270_(Entity e) {
		return (float) Math.sqrt(m_20280_(e));
	}

	/** distanceToSqr(Entity) */
	public double m_20280_(Entity e) {
		return m_20275_(e.x, e.y, e.z);
	}

	/** distanceToSqr(Vec3) */
	public double m_20238_(Vec3 v) {
		return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	/** distanceToSqr(x, y, z) */
	public double m_20275_(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	// ---- motion ----

	/** getDeltaMovement */
	public Vec3 m_20184_() {
		return deltaMovement;
	}

	/** setDeltaMovement(Vec3) */
	public void m_20256_(Vec3 v) {
		this.deltaMovement = v;
	}

	/** setDeltaMovement(x, y, z) */
	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	/** push(x, y, z): adds to the motion */
	public void m_5997_(double dx, double dy, double dz) {
		m_20256_(deltaMovement.m_82520_(dx, dy, dz));
		this.f_19812_ = true;
	}

	/** isNoGravity */
	public boolean m_20068_() {
		return noGravity;
	}

	/** setNoGravity */
	public void m_20242_(boolean v) {
		this.noGravity = v;
	}

	/** onGround */
	public boolean m_20096_() {
		return onGround;
	}

	/** isInWater */
	public boolean m_20069_() {
		return level != null && !level.m_8055_(m_20183_()).m_60819_().m_76178_() && level.m_8055_(m_20183_()).m_60819_().m_76152_().standinIsWater();
	}

	/**
	 * move: moves by the given amount, stopped by solid blocks; lands, collects
	 * fall distance and takes fall damage on landing.
	 */
	public void m_6478_(MoverType type, Vec3 delta) {
		if (level == null) {
			m_6034_(x + delta.f_82479_, y + delta.f_82480_, z + delta.f_82481_);
			return;
		}
		// The mover type is ignored here, whereas the game first limits a piston move before
		// colliding.
		Vec3 allowed = collide(delta);
		m_6034_(x + allowed.f_82479_, y + allowed.f_82480_, z + allowed.f_82481_);
		boolean hitX = Math.abs(delta.f_82479_ - allowed.f_82479_) >= 1.0E-5;
		boolean hitZ = Math.abs(delta.f_82481_ - allowed.f_82481_) >= 1.0E-5;
		boolean hitY = delta.f_82480_ != allowed.f_82480_;
		boolean landed = hitY && delta.f_82480_ < 0;
		this.onGround = landed;
		m_7840_(allowed.f_82480_, landed, level.m_8055_(m_20097_()), m_20097_());
		Vec3 d = deltaMovement;
		m_20334_(hitX ? 0 : d.f_82479_, hitY ? 0 : d.f_82480_, hitZ ? 0 : d.f_82481_);
	}

	private Vec3 collide(Vec3 delta) {
		AABB box = bb;
		List<AABB> blocks = level.standinBlockCollisions(box.m_82369_(delta).m_82400_(1.0E-7));
		if (blocks.isEmpty())
			return delta;
		double dy = clip(1, box, delta.f_82480_, blocks);
		box = box.m_82386_(0, dy, 0);
		double dx, dz;
		if (Math.abs(delta.f_82479_) >= Math.abs(delta.f_82481_)) {
			dx = clip(0, box, delta.f_82479_, blocks);
			box = box.m_82386_(dx, 0, 0);
			dz = clip(2, box, delta.f_82481_, blocks);
		} else {
			dz = clip(2, box, delta.f_82481_, blocks);
			box = box.m_82386_(0, 0, dz);
			dx = clip(0, box, delta.f_82479_, blocks);
		}
		return new Vec3(dx, dy, dz);
	}

	private static double clip(int axis, AABB box, double d, List<AABB> blocks) {
		if (d == 0)
			return 0;
		double[] bmin = { box.f_82288_, box.f_82289_, box.f_82290_ }, bmax = { box.f_82291_, box.f_82292_, box.f_82293_ };
		int a1 = (axis + 1) % 3, a2 = (axis + 2) % 3;
		for (AABB b : blocks) {
			double[] min = { b.f_82288_, b.f_82289_, b.f_82290_ }, max = { b.f_82291_, b.f_82292_, b.f_82293_ };
			if (max[a1] <= bmin[a1] + 1.0E-7 || min[a1] >= bmax[a1] - 1.0E-7 || max[a2] <= bmin[a2] + 1.0E-7 || min[a2] >= bmax[a2] - 1.0E-7)
				continue;
			if (d > 0 && min[axis] >= bmax[axis] - 1.0E-7)
				d = Math.min(d, min[axis] - bmax[axis]);
			else if (d < 0 && max[axis] <= bmin[axis] + 1.0E-7)
				d = Math.max(d, max[axis] - bmin[axis]);
		}
		return d;
	}

	/** checkFallDamage */
	protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
		if (onGround) {
			// This calls causeFallDamage directly, whereas the game hands the landing to the block
			// below (its fallOn). Blocks that soften or cancel a fall in the game therefore change
			// nothing here.
			if (f_19789_ > 0.0F)
				m_142535_(f_19789_, 1.0F, net.minecraft.world.damagesource.DamageTypes.standinSource(net.minecraft.world.damagesource.DamageTypes.FALL, null));
			this.f_19789_ = 0.0F;
		} else if (dy < 0.0) {
			this.f_19789_ -= (float) dy;
		}
	}

	/** causeFallDamage */
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		for (Entity p : passengers)
			p.m_142535_(distance, multiplier, source);
		return false;
	}

	// ---- ticking ----

	/** tick: baseTick, then the entity's own movement */
	public void m_8119_() {
		m_6075_();
		// The game's plain Entity.tick runs only baseTick. This added step gives every entity
		// gravity, drag and collision unless a subclass overrides it.
		standinMoveTick();
	}

	/** Stand-in: plain movement for non-living entities (gravity unless noGravity, drag). */
	protected void standinMoveTick() {
		if (!m_20068_())
			m_20256_(deltaMovement.m_82520_(0, -0.04, 0));
		m_6478_(MoverType.SELF, deltaMovement);
		m_20256_(deltaMovement.m_82490_(0.98));
		if (onGround)
			m_20256_(deltaMovement.m_82542_(0.7, -0.5, 0.7));
	}

	/** baseTick */
	public void m_6075_() {
		this.f_19859_ = yRot;
		this.f_19860_ = xRot;
		if (f_19802_ > 0)
			--f_19802_;
		m_146871_();
		++f_19797_;
	}

	/** checkBelowWorld */
	public void m_146871_() {
		if (level != null && y < level.m_141937_() - 64)
			m_6088_();
	}

	/** onBelowWorld */
	protected void m_6088_() {
		m_146870_();
	}

	/** Stand-in: remembers where this tick started (xo, yo, zo); the level calls it before tick(). */
	public void standinStartTick() {
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
		this.f_19859_ = yRot;
		this.f_19860_ = xRot;
	}

	// ---- damage and interaction ----

	/** hurt: plain entities take no damage */
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	/** isInvulnerableTo */
	public boolean m_6673_(DamageSource source) {
		// Only removal counts here, whereas the game also honours the entity's invulnerable flag,
		// which this stub does not have.
		return removalReason != null;
	}

	/** interact: what a player's right-click does; nothing for plain entities */
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** kill */
	public void m_6074_() {
		m_142687_(RemovalReason.KILLED);
	}

	/** isAlive */
	public boolean m_6084_() {
		return !m_213877_();
	}

	/** isSpectator */
	public boolean m_5833_() {
		return false;
	}

	// ---- removal ----

	/** remove */
	public void m_142687_(RemovalReason reason) {
		m_146834_(reason);
	}

	/** setRemoved */
	public final void m_146834_(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
		if (removalReason.m_146965_())
			m_8127_();
		m_20153_();
	}

	/** discard */
	public final void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	/** isRemoved */
	public boolean m_213877_() {
		return removalReason != null;
	}

	/** Forge: onAddedToWorld */
	public void onAddedToWorld() {
	}

	/** Forge: onRemovedFromWorld */
	public void onRemovedFromWorld() {
	}

	// ---- riding ----

	/** startRiding(vehicle): only onto a free, living vehicle that is not riding this one */
	public boolean m_20329_(Entity vehicle) {
		if (vehicle == this.vehicle || vehicle == this)
			return false;
		for (Entity v = vehicle.vehicle; v != null; v = v.vehicle)
			if (v == this)
				return false;
		if (!vehicle.passengers.isEmpty() || vehicle.m_213877_() || m_213877_())
			return false;
		if (m_20159_())
			m_8127_();
		this.vehicle = vehicle;
		vehicle.m_20348_(this);
		vehicle.m_7332_(this);
		return true;
	}

	/** addPassenger */
	protected void m_20348_(Entity passenger) {
		if (passenger.vehicle != this)
			throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
		if (passenger instanceof Player && !passengers.isEmpty() && !(passengers.get(0) instanceof Player))
			passengers.add(0, passenger);
		else
			passengers.add(passenger);
	}

	/** removePassenger */
	protected void m_20351_(Entity passenger) {
		passengers.remove(passenger);
	}

	/** stopRiding */
	public void m_8127_() {
		if (vehicle != null) {
			Entity v = vehicle;
			vehicle = null;
			v.m_20351_(this);
			// The game's plain Entity.stopRiding only unlinks the passenger, and only living
			// entities are moved to a dismount spot. Here every entity is moved.
			Vec3 p = v.standinDismountPosition(this);
			m_6034_(p.f_82479_, p.f_82480_, p.f_82481_);
		}
	}

	/** removeVehicle (no dismount move) */
	public void m_6038_() {
		if (vehicle != null) {
			Entity v = vehicle;
			vehicle = null;
			v.m_20351_(this);
		}
	}

	/** Stand-in for getDismountLocationForPassenger: beside the vehicle, on its level. */
	protected Vec3 standinDismountPosition(Entity passenger) {
		// The game's default dismount spot is on top of the vehicle's box, whereas this places the
		// passenger beside the vehicle at its feet height. For example, widths 1.0 and 0.6 give an
		// offset of 0.8 + 0.1 = 0.9, at 90 degrees to the vehicle's yaw.
		double off = (m_20205_() + passenger.m_20205_()) / 2.0 + 0.1;
		Vec3 side = Vec3.m_82498_(0, yRot + 90).m_82490_(off);
		return new Vec3(x + side.f_82479_, y, z + side.f_82481_);
	}

	/** ejectPassengers */
	public void m_20153_() {
		for (Entity p : new ArrayList<>(passengers))
			p.m_8127_();
	}

	/** getVehicle */
	@Nullable
	public Entity m_20202_() {
		return vehicle;
	}

	/** getPassengers */
	public final List<Entity> m_20197_() {
		return Collections.unmodifiableList(new ArrayList<>(passengers));
	}

	/** getFirstPassenger */
	@Nullable
	public Entity m_146895_() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	/** isVehicle */
	public boolean m_20160_() {
		return !passengers.isEmpty();
	}

	/** isPassenger */
	public boolean m_20159_() {
		return vehicle != null;
	}

	/** getIndirectPassengers */
	public Iterable<Entity> m_146897_() {
		List<Entity> all = new ArrayList<>();
		for (Entity p : passengers) {
			all.add(p);
			for (Entity q : p.m_146897_())
				all.add(q);
		}
		return all;
	}

	/** getPassengersRidingOffset */
	public double m_6048_() {
		return dimensions.f_20378_ * 0.75;
	}

	/** getMyRidingOffset */
	public double m_6049_() {
		return 0.0;
	}

	/** positionRider: places a passenger on top of this entity */
	public void m_7332_(Entity passenger) {
		if (passengers.contains(passenger))
			passenger.m_6034_(x, y + m_6048_() + passenger.m_6049_(), z);
	}

	/** rideTick: a passenger's tick; it is then carried to its seat */
	public void m_6083_() {
		m_20256_(Vec3.f_82478_);
		m_8119_();
		if (m_20159_())
			m_20202_().m_7332_(this);
	}

	// ---- saving ----

	/** saveWithoutId: position, motion, rotation, flags, tags, Forge data and capabilities, then the subclass's data */
	public CompoundTag m_20240_(CompoundTag tag) {
		tag.m_128365_("Pos", doubles(x, y, z));
		tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
		ListTag rot = new ListTag();
		rot.add(FloatTag.m_128566_(yRot));
		rot.add(FloatTag.m_128566_(xRot));
		tag.m_128365_("Rotation", rot);
		tag.m_128350_("FallDistance", f_19789_);
		tag.m_128379_("OnGround", onGround);
		tag.m_128362_("UUID", f_19820_);
		if (noGravity)
			tag.m_128379_("NoGravity", true);
		if (!tags.isEmpty()) {
			ListTag l = new ListTag();
			for (String s : tags)
				l.add(StringTag.m_129297_(s));
			tag.m_128365_("Tags", l);
		}
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		CompoundTag caps = serializeCaps();
		if (caps != null)
			tag.m_128365_("ForgeCaps", caps);
		m_7380_(tag);
		return tag;
	}

	private static ListTag doubles(double... v) {
		ListTag l = new ListTag();
		for (double d : v)
			l.add(DoubleTag.m_128500_(d));
		return l;
	}

	/** load */
	public void m_20258_(CompoundTag tag) {
		ListTag pos = tag.m_128437_("Pos", 6);
		ListTag motion = tag.m_128437_("Motion", 6);
		ListTag rot = tag.m_128437_("Rotation", 5);
		// Only Y is clamped here, whereas the game also clamps X and Z to about ±3.0E7. The game
		// also zeroes any motion component larger than 10, which this stub keeps.
		if (pos.size() == 3)
			m_6034_(pos.m_128772_(0), Mth.m_14008_(pos.m_128772_(1), -2.0E7, 2.0E7), pos.m_128772_(2));
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
		if (motion.size() == 3)
			m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
		if (rot.size() == 2) {
			m_146922_(rot.m_128775_(0));
			m_146926_(rot.m_128775_(1));
			this.f_19859_ = yRot;
			this.f_19860_ = xRot;
			m_5616_(yRot);
			m_5618_(yRot);
		}
		this.f_19789_ = tag.m_128457_("FallDistance");
		this.onGround = tag.m_128471_("OnGround");
		if (tag.m_128403_("UUID"))
			this.f_19820_ = tag.m_128342_("UUID");
		this.noGravity = tag.m_128471_("NoGravity");
		tags.clear();
		ListTag tl = tag.m_128437_("Tags", 8);
		for (int i = 0; i < tl.size() && i < 1024; i++)
			tags.add(tl.m_128778_(i));
		if (tag.m_128425_("ForgeData", 10))
			this.persistentData = tag.m_128469_("ForgeData").m_6426_();
		if (tag.m_128425_("ForgeCaps", 10))
			deserializeCaps(tag.m_128469_("ForgeCaps"));
		m_7378_(tag);
		m_6034_(x, y, z);
	}

	/** readAdditionalSaveData */
	protected void m_7378_(CompoundTag tag) {
	}

	/** addAdditionalSaveData */
	protected void m_7380_(CompoundTag tag) {
	}

	// ---- commands ----

	/** getPermissionLevel */
	protected int m_8088_() {
		return 0;
	}

	/** hasPermissions */
	public boolean m_20310_(int level) {
		return m_8088_() >= level;
	}

	/** createCommandSourceStack */
	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), m_20155_(), level instanceof ServerLevel sl ? sl : null, m_8088_(), m_7755_().getString(), m_5446_(), m_20194_(), this);
	}

	@Override
	public void m_213846_(Component message) {
	}

	@Override
	public boolean m_6999_() {
		return false;
	}

	@Override
	public boolean m_7028_() {
		return false;
	}

	@Override
	public boolean m_6102_() {
		return true;
	}

	@Override
	public String toString() {
		String lvl = level == null ? "~NULL~" : level.toString();
		return String.format(java.util.Locale.ROOT, "%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), m_7755_().getString(), id, lvl, x, y, z);
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_WITH_PLAYER;

		/** shouldDestroy */
		public boolean m_146965_() {
			return this != UNLOADED_WITH_PLAYER;
		}
	}
}
