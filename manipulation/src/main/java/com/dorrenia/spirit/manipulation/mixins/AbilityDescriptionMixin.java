/*
 * Fills in empty ability description lines for the "CursedSpiritManipulation" technique by hooking
 * the return of another mod's description procedure. The injected method runs after execute has
 * built its string. Only when that string comes back empty does it choose text, using the player's
 * bound ability number and the requested line index. Both of those come from the entity's
 * player-variables capability, so the text follows whatever AbilityToBind, Technique and Menu hold
 * at the moment of the call.
 */
package com.dorrenia.spirit.manipulation.mixins;

import cursedfate.network.CursedfateModVariables;
import cursedfate.procedures.AbilityReturnDescrisionProcedure;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * remap = false makes Mixin look up the target class and its execute method by their plain names,
 * without mapping translation.
 */
@Mixin(value = AbilityReturnDescrisionProcedure.class, remap = false)
public class AbilityDescriptionMixin {

    /**
     * Injecting at RETURN lets the hook see the string execute produced, and cancellable = true is
     * what allows setReturnValue to replace it.
     */
    @Inject(
            method = "execute",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void injectDescription(Entity entity, double returntextline, CallbackInfoReturnable<String> cir) {

        // Returning early on a non-empty result leaves any text the base procedure already chose
        // untouched, so this hook only fills gaps.
        if (!cir.getReturnValue().isEmpty() || entity == null) return;

        // If the capability is absent, a fresh PlayerVariables object stands in, and the Technique
        // and Menu check below then decides whether anything is written.
        var data = entity.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CursedfateModVariables.PlayerVariables());

        // Both strings must match exactly, so any other technique or menu keeps the empty result.
        if (!data.Technique.equals("CursedSpiritManipulation") || !data.Menu.equals("Innate")) return;

        // Ability ids and line indexes arrive as doubles and are compared with ==, so only whole
        // values hit a branch; for example AbilityToBind 115 with returntextline 3 yields the
        // sentence about curses within 10 blocks.
        double id = data.AbilityToBind;
        double line = returntextline;

        // Ids other than 113 to 118, and lines outside 1 to 7, fall through every branch and the
        // result stays empty; the explicit "" entries end up the same way.
        if (id == 113) {
            // §l switches to bold and §r resets formatting, so only the label or the key figures
            // are emphasised.
            if (line == 1) cir.setReturnValue("§lBase§r: You can absorb a curse under §l10% HP");
            else if (line == 2) cir.setReturnValue("§lChant§r: You can absorb a curse under §l20% HP");
            else if (line == 3) cir.setReturnValue("§lFlow§r: You can absorb a curse under §l10% HP§r and can damage the curse based on your output");
            else if (line == 4) cir.setReturnValue("§lFlow Chant§r: You can absorb a curse under §l20% HP§r and can damage the curse");
            else if (line == 5) cir.setReturnValue("§lMaximum Output§r: You can absorb any curse in §l4 radius under 25% HP§r and damage them");
            else if (line == 6) cir.setReturnValue("");
            else if (line == 7) cir.setReturnValue("");
        } else if (id == 114) {
            if (line == 1) cir.setReturnValue("§lBase§r: The GUI opens, you can choose one curse to summon");
            else if (line == 2) cir.setReturnValue("§lChant§r: The GUI opens, you can summon one curse buffed by your output");
            else if (line == 3) cir.setReturnValue("§lFlow§r: You can summon multiple Curses at a time");
            else if (line == 4) cir.setReturnValue("§lFlow Chant§r: You can spawn multiple buffed curses at a time");
            else if (line == 5) cir.setReturnValue("");
            else if (line == 6) cir.setReturnValue("");
            else if (line == 7) cir.setReturnValue("");
        } else if (id == 115) {
            if (line == 1) cir.setReturnValue("§lShift + keybind§r cycles through the following three command variants");
            else if (line == 2) cir.setReturnValue("§lTargeted Strike (Default)§r: Look at a specific mob/entity and trigger the move.");
            else if (line == 3) cir.setReturnValue("Every summoned curse within a 10-block radius will immediately lock onto and attack that target.");
            else if (line == 4) cir.setReturnValue("§lRecall & Reabsorb§r: Triggering this instantly absorbs every curse you currently have summoned.");
            else if (line == 5) cir.setReturnValue("Alternatively, it opens a GUI allowing you to selectively choose which specific curses to recall (perfect for saving high-grade curses from dying).");
            else if (line == 6) cir.setReturnValue("§lForce Awakening§r: Command your summoned curses to immediately trigger their special abilities or open their Domains.");
            else if (line == 7) cir.setReturnValue("");
        } else if (id == 116) {
            if (line == 1) cir.setReturnValue("§lBase§r: Opens a GUI where you can select one of your absorbed curses. You are temporarily granted a basic ability or passive trait from that specific curse.");
            else if (line == 2) cir.setReturnValue("§lFlow§r: You gain a highly buffed version of the extracted ability yourself.");
            else if (line == 3) cir.setReturnValue("§lMaximum Output§r: You completely synchronize with the absorbed curse.");
            else if (line == 4) cir.setReturnValue("You can now cast the curse's absolute strongest move.");
            else if (line == 5) cir.setReturnValue("");
            else if (line == 6) cir.setReturnValue("");
            else if (line == 7) cir.setReturnValue("");
        } else if (id == 117) {
            // Ability 117 has a single line of text; every other index comes back empty.
            if (line == 1) cir.setReturnValue("§lEnables Maximum Output");
            else if (line == 2) cir.setReturnValue("");
            else if (line == 3) cir.setReturnValue("");
            else if (line == 4) cir.setReturnValue("");
            else if (line == 5) cir.setReturnValue("");
            else if (line == 6) cir.setReturnValue("");
            else if (line == 7) cir.setReturnValue("");
        } else if (id == 118) {
            if (line == 1) cir.setReturnValue("§lBase§r: By combining all of Grade 3 curses, you can shoot a cursed energy blast.");
            else if (line == 2) cir.setReturnValue("§lFlow:§r You can combine  Grade 1 and 2 curses, and shoot a cursed energy blast.");
            else if (line == 3) cir.setReturnValue("§lMaximum Output§r: You can use Special Grade curses you have absorbed, in one big energy blast.");
            else if (line == 4) cir.setReturnValue("");
            else if (line == 5) cir.setReturnValue("");
            else if (line == 6) cir.setReturnValue("");
            else if (line == 7) cir.setReturnValue("");
        }
    }
}
