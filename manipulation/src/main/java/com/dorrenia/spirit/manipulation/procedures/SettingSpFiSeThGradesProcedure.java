/*
 * On each player respawn, and on any direct call, copies SpecialGrade, FirstGrade, SecondGrade and
 * ThirdGrade from the player-variables capability into the entity's persistent data under the keys
 * Special, First, Second and Third. Both public entry points lead into one private execute, which
 * passes the event argument along but never reads it.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SettingSpFiSeThGradesProcedure {
    @SubscribeEvent
    public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
        // The entity passed in is the one the respawn event reports, so the grades land on that
        // player object.
        execute(event, event.getEntity());
    }

    public static void execute(Entity entity) {
        // Entry for direct calls without an event; a null entity is ignored by the early return
        // below.
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;
        // When the capability is absent, orElse supplies a fresh PlayerVariables, so the key
        // receives that object's default grade and nothing throws.
        entity.getPersistentData()
                .m_128347_(
                        "Special",
                        entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SpecialGrade);
        entity.getPersistentData()
                .m_128347_("First",
                        entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FirstGrade);
        entity.getPersistentData()
                .m_128347_(
                        "Second",
                        entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SecondGrade);
        entity.getPersistentData()
                .m_128347_("Third",
                        entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ThirdGrade);
    }
}
