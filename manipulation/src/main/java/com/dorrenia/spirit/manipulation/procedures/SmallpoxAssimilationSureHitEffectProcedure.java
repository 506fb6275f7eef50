/*
 * Runs at the end of every player tick and drives a timed area effect around a stored assimilation
 * center. One capability counter, FlowSmallpoxDomainTimer, just counts down. A second,
 * FlowSmallpoxTimer, is decremented while positive. On ticks where it is a multiple of 75 and
 * NewTechnique matches CursedfateTechnique, a coffin is spawned on one chosen target and tagged
 * with the caster. Players nearby are ranked by a cursed-energy value read back from a cursedfate
 * command, and other living entities by m_21223_. The persistent flag OffBrandDomainActive links
 * the countdown to a single cleanup pass once the counter reaches zero.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.CoffinEntity;
import com.dorrenia.spirit.manipulation.entity.RockEntity;
import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SmallpoxAssimilationSureHitEffectProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the procedure runs once per player tick rather than
        // twice.
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player.m_9236_(), event.player);
        }
    }

    /**
     * Direct entry for callers that have no event; the private execute never reads the event
     * parameter.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    /**
     * Counts down FlowSmallpoxDomainTimer. While FlowSmallpoxTimer is positive, every 75th value
     * of it places a coffin on one target near the assimilation center. When it is exactly 0,
     * coffins and rocks there are cleared, once.
     */
    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Scratch state for the target search. The best cursed-energy player and the best m_21223_
        // non-player are tracked by UUID string, and an empty string means none was found.
        Entity MostCETarget = null;
        Entity MostHPTarget = null;
        double TempHP = 0;
        double MostHP = 0;
        double HighestCE = 0;
        String MostHPofEntityUUID = "";
        String MostCEUUID = "";
        String TempCE = "";
        // This countdown runs on every call, independent of the branches below. It stops once the
        // value is no longer positive, and each step is pushed through syncPlayerVariables.
        if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowSmallpoxDomainTimer > 0) {
            {
                // _setval is computed before ifPresent, so when the capability is absent the
                // decrement is taken from a default object and then discarded.
                double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowSmallpoxDomainTimer - 1;
                entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.FlowSmallpoxDomainTimer = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
        if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowSmallpoxTimer > 0) {
            // Everything from here on, including the FlowSmallpoxTimer decrement, happens only
            // when world.m_5776_() is false, so the counter does not move on calls where it is
            // true.
            if (!world.m_5776_()) {
                // The flag is set on every active tick so the else-if branch below can tell, once
                // the counter reaches 0, that an effect was running and clean up once; the check
                // that follows therefore always passes.
                entity.getPersistentData().m_128379_("OffBrandDomainActive", (true));
                if (entity.getPersistentData().m_128471_("OffBrandDomainActive")) {
                    // The test uses the value from before this tick's decrement. Example: starting
                    // at 150, coffins are attempted at 150 and at 75, then the counter reaches 0
                    // with no third attempt, since 0 fails the positive check.
                    if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowSmallpoxTimer % 75) == 0) {
                        // Without a matching technique the tick still counts down but places no
                        // coffin.
                        if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).NewTechnique
                                .equals(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).CursedfateTechnique)) {
                            // Sentinels of -1 let the first qualifying candidate win even with a
                            // value of 0, and the UUID strings start empty for this search.
                            HighestCE = -1;
                            MostHP = -1;
                            MostCEUUID = "";
                            MostHPofEntityUUID = "";
                            // The search is centred on the stored assimilation center, not on the
                            // player's current position.
                            Vec3 center = new Vec3((entity.getPersistentData().m_128459_("AssimilationCenterX")),
                                    (entity.getPersistentData().m_128459_("AssimilationCenterY")),
                                    (entity.getPersistentData().m_128459_("AssimilationCenterZ")));
                            // Candidates come from the box around center grown by m_82400_(7.5),
                            // visited in ascending m_20238_(center) order. Because the comparisons
                            // below use strict >, a tie keeps the entity that comes earlier in
                            // that order.
                            for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(center, center).m_82400_(7.5), e -> true).stream()
                                    .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center))).toList()) {
                                // The caster, non-living entities, anything whose SummonerUUID
                                // equals the caster's UUID string, and existing coffins and rocks
                                // are all skipped.
                                if (!(entityiterator == entity)) {
                                    if (entityiterator instanceof LivingEntity) {
                                        if (!(entityiterator.getPersistentData().m_128461_("SummonerUUID")).equals(entity.m_20149_())) {
                                            if (!(entityiterator instanceof CoffinEntity)) {
                                                if (!(entityiterator instanceof RockEntity)) {
                                                    // Players take part only in the cursed-energy
                                                    // ranking; the else branch below ranks every other
                                                    // remaining entity by m_21223_.
                                                    if (entityiterator instanceof Player) {
                                                        // read the player's cursed energy from the output of a cursedfate command
                                                        TempCE = new Object() {
                                                            // Runs cmd from a source built on the given entity
                                                            // at permission level 4 and returns everything the
                                                            // command printed, concatenated. If the m_5776_
                                                            // check or the m_20194_ null check fails, nothing
                                                            // runs and the result is the empty string.
                                                            public String getResult(Entity _ent, String cmd) {
                                                                final String[] _result = {""};
                                                                if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
                                                                    // The message callback appends each message's text
                                                                    // to _result, which is how the printed value is
                                                                    // captured; the one-element array lets the anonymous
                                                                    // class write into a local.
                                                                    CommandSource _source = new CommandSource() {
                                                                        @Override
                                                                        public void m_213846_(Component message) {
                                                                            _result[0] += message.getString();
                                                                        }

                                                                        @Override
                                                                        public boolean m_6999_() {
                                                                            return true;
                                                                        }

                                                                        @Override
                                                                        public boolean m_7028_() {
                                                                            return true;
                                                                        }

                                                                        @Override
                                                                        public boolean m_6102_() {
                                                                            return false;
                                                                        }
                                                                    };
                                                                    // The stack is built from the caster, since
                                                                    // getResult receives entity, but the command text
                                                                    // wraps the call in execute as with the candidate's
                                                                    // UUID, so @s resolves to the candidate player.
                                                                    _ent.m_20194_().m_129892_()
                                                                            .m_230957_(
                                                                                    new CommandSourceStack(_source, _ent.m_20182_(), _ent.m_20155_(),
                                                                                            _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
                                                                                            _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
                                                                                    cmd);
                                                                }
                                                                return _result[0];
                                                            }
                                                        }.getResult(entity, ("execute as " + entityiterator.m_20149_() + " run cursedfate Datapack ReturnAndPrint @s CursedEnegry"));
                                                        // Unparsable or empty output converts to 0, which
                                                        // still beats the -1 sentinel, so an unreadable
                                                        // player can be chosen when no other player scores
                                                        // higher. Example: outputs "12.5" and "abc" become
                                                        // 12.5 and 0.
                                                        if (new Object() {
                                                            double convert(String s) {
                                                                try {
                                                                    return Double.parseDouble(s.trim());
                                                                } catch (Exception e) {
                                                                }
                                                                return 0;
                                                            }
                                                        }.convert(TempCE) > HighestCE) {
                                                            HighestCE = (new Object() {
                                                                double convert(String s) {
                                                                    try {
                                                                        return Double.parseDouble(s.trim());
                                                                    } catch (Exception e) {
                                                                    }
                                                                    return 0;
                                                                }
                                                            }.convert(TempCE));
                                                            MostCEUUID = (entityiterator.m_20149_());
                                                        }
                                                    } else if ((!(entityiterator instanceof Player) && (entityiterator.getPersistentData().m_128461_("SummonerUUID")).equals(""))
                                                            || (!(entityiterator instanceof Player)
                                                                    && !(entityiterator.getPersistentData().m_128461_("SummonerUUID")).equals(entity.m_20149_()))) {
                                                        // Every entity reaching this point is already a
                                                        // LivingEntity, so m_21223_ is always used here; the
                                                        // -1 fallback only completes the pattern match.
                                                        TempHP = (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1);
                                                        if (TempHP > MostHP) {
                                                            MostHP = (TempHP);
                                                            MostHPofEntityUUID = (entityiterator.m_20149_());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A found player always takes priority. The highest-m_21223_
                            // non-player is used only when no player UUID was recorded.
                            if (!MostCEUUID.equals("")) {
                                MostCETarget = new Object() {
                                    // Resolves the stored UUID string back to an entity through
                                    // the ServerLevel. A malformed string or a world that is not a
                                    // ServerLevel yields null.
                                    Entity getEntity(String uuid) {
                                        Entity ent = null;
                                        if (world instanceof ServerLevel) {
                                            ServerLevel _server = (ServerLevel) world;
                                            try {
                                                ent = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                            } catch (IllegalArgumentException iae) {
                                            }
                                        }
                                        return ent;
                                    }
                                }.getEntity(MostCEUUID);
                                {
                                    Entity _ent = MostCETarget;
                                    if (world instanceof ServerLevel _serverLevel) {
                                        // Spawns a COFFIN at the block position of the target's
                                        // coordinates with MOB_SUMMONED, then passes m_188501_() *
                                        // 360 to m_146922_. The null check guards a failed spawn.
                                        Entity entityToSpawn = CursedSpiritManipulationModEntities.COFFIN.get().m_262496_(_serverLevel, BlockPos.m_274561_(_ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_()),
                                                MobSpawnType.MOB_SUMMONED);
                                        if (entityToSpawn != null) {
                                            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
                                        }
                                    }
                                }
                                {
                                    // tag the freshly spawned coffin with its summoner and domain caster
                                    Vec3 _center = new Vec3(MostCETarget.m_20185_(), MostCETarget.m_20186_(), MostCETarget.m_20189_());
                                    for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream()
                                            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList()) {
                                        // Every CoffinEntity in the 0.5 box is tagged, including
                                        // an older coffin at the same spot. SummonerUUID is copied
                                        // from the caster's own persistent data, while the
                                        // caster's UUID goes into DomainCaster.
                                        if (entityiterator instanceof CoffinEntity) {
                                            entityiterator.getPersistentData().m_128359_("SummonerUUID", (entity.getPersistentData().m_128461_("SummonerUUID")));
                                            entityiterator.getPersistentData().m_128359_("DomainCaster", (entity.m_20149_()));
                                        }
                                    }
                                }
                            } else if (!MostHPofEntityUUID.equals("")) {
                                // Runs the same spawn and tagging sequence as the player branch,
                                // applied to the entity with the highest m_21223_.
                                MostHPTarget = new Object() {
                                    Entity getEntity(String uuid) {
                                        Entity ent = null;
                                        if (world instanceof ServerLevel) {
                                            ServerLevel _server = (ServerLevel) world;
                                            try {
                                                ent = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
                                            } catch (IllegalArgumentException iae) {
                                            }
                                        }
                                        return ent;
                                    }
                                }.getEntity(MostHPofEntityUUID);
                                {
                                    Entity _ent = MostHPTarget;
                                    if (world instanceof ServerLevel _serverLevel) {
                                        Entity entityToSpawn = CursedSpiritManipulationModEntities.COFFIN.get().m_262496_(_serverLevel, BlockPos.m_274561_(_ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_()),
                                                MobSpawnType.MOB_SUMMONED);
                                        if (entityToSpawn != null) {
                                            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
                                        }
                                    }
                                }
                                {
                                    Vec3 _center = new Vec3(MostHPTarget.m_20185_(), MostHPTarget.m_20186_(), MostHPTarget.m_20189_());
                                    for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream()
                                            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList()) {
                                        if (entityiterator instanceof CoffinEntity) {
                                            entityiterator.getPersistentData().m_128359_("SummonerUUID", (entity.getPersistentData().m_128461_("SummonerUUID")));
                                            entityiterator.getPersistentData().m_128359_("DomainCaster", (entity.m_20149_()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    {
                        // The counter drops by one on every tick this branch runs, whether or not
                        // a coffin was placed, and syncPlayerVariables pushes the new value.
                        double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowSmallpoxTimer - 1;
                        entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.FlowSmallpoxTimer = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
            }
        } else if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowSmallpoxTimer == 0 && entity.getPersistentData().m_128471_("OffBrandDomainActive")) {
            // Runs once, on the first tick after the domain ends.
            entity.getPersistentData().m_128379_("OffBrandDomainActive", (false));
            {
                // remove leftover coffins and rocks around the assimilation center
                Vec3 _center = new Vec3((entity.getPersistentData().m_128459_("AssimilationCenterX")), (entity.getPersistentData().m_128459_("AssimilationCenterY")),
                        (entity.getPersistentData().m_128459_("AssimilationCenterZ")));
                // Uses the same 7.5 box as the target search, so only coffins and rocks within
                // that area around the stored center are removed.
                for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(7.5), e -> true).stream()
                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList()) {
                    if (entityiterator instanceof CoffinEntity || entityiterator instanceof RockEntity) {
                        // Removal through m_146870_ is skipped for any entity whose level reports
                        // true from m_5776_.
                        if (!entityiterator.m_9236_().m_5776_())
                            entityiterator.m_146870_();
                    }
                }
            }
        }
    }
}
