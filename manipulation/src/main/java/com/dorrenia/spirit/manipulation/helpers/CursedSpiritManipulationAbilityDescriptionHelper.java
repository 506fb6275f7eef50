/*
 * Turns a player's bound ability and a requested line number into one line of description text.
 * getDescription reads the PlayerVariables capability and requires the technique to be
 * CursedSpiritManipulation and the menu to be Innate. getDescriptionByAbility then sends ability
 * ids 113 to 118 to one table each of up to seven lines. A null result means no description
 * applies, while an empty string means the ability matched but that line has no text. The log hook
 * is called at several points but has an empty body.
 */
package com.dorrenia.spirit.manipulation.helpers;

import cursedfate.network.CursedfateModVariables;

import net.minecraft.world.entity.Entity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CursedSpiritManipulationAbilityDescriptionHelper {

	/**
	 * Both names are compared with exact, case-sensitive equals against the capability's Technique
	 * and Menu fields. A null field simply fails the match.
	 */
	private static final String TECHNIQUE_NAME = "CursedSpiritManipulation";
	private static final String MENU_NAME = "Innate";
	private static final boolean DEBUG_LOGS = false;
	private static final Logger LOGGER = LogManager.getLogger("CF-Antigravity-AbilityDescriptionHelper");

	public static String getDescription(Entity entity, double returntextline) {
		if (entity == null) {
			log("NULL_ENTITY", null, false, null, returntextline, null);
			return null;
		}

		// If the entity has no capability, a newly constructed PlayerVariables is used instead of
		// failing, and its fields then decide whether the technique check passes.
		boolean capability = entity.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent();
		CursedfateModVariables.PlayerVariables vars = entity
				.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedfateModVariables.PlayerVariables());
		int id = (int) vars.AbilityToBind;
		int line = (int) returntextline;

		boolean techniqueMatches = TECHNIQUE_NAME.equals(vars.Technique);
		boolean menuMatches = MENU_NAME.equals(vars.Menu);
		// Both checks must pass before any id lookup happens. Otherwise null is returned for every
		// id and every line.
		if (!techniqueMatches || !menuMatches) {
			if (line == 1 && id >= 113 && id <= 118) {
				log("SKIP_TECHNIQUE_MENU_MISMATCH", entity, capability, vars, returntextline, null);
			}
			return null;
		}

		String description = getDescriptionByAbility(id, line);
		if (line == 1) {
			if (description != null) {
				log("SET_RETURN", entity, capability, vars, returntextline, description);
			} else {
				log("MATCHED_BUT_DESCRIPTION_NULL", entity, capability, vars, returntextline, null);
			}
		}
		return description;
	}

	// Debug logging hook; does nothing.
	private static void log(String stage, Entity entity, boolean capability, CursedfateModVariables.PlayerVariables vars,
			double returntextline, String description) {
	}

	private static String safe(String value) {
		return value == null ? "null" : value;
	}

	/**
	 * Ids outside 113 to 118 yield null, which getDescription passes back unchanged, so an unknown
	 * ability gives null rather than an empty string.
	 */
	private static String getDescriptionByAbility(int id, int line) {
		String description;
		switch (id) {
			case 113 -> description = getAbility113(line);
			case 114 -> description = getAbility114(line);
			case 115 -> description = getAbility115(line);
			case 116 -> description = getAbility116(line);
			case 117 -> description = getAbility117(line);
			case 118 -> description = getAbility118(line);
			default -> description = null;
		}
		return description;
	}

	private static String getAbility113(int line) {
		switch (line) {
			case 1:
				return "\u00a7lAbsorb\u00a7r: Absorb curses under 10% HP.";
			case 2:
				return "\u00a75Chant\u00a7r: Absorb curses under 20% HP.";
			case 3:
				return "\u00a7bFlow\u00a7r: Absorb (10% HP) and damage the curse.";
			case 4:
				return "\u00a7bFlow\u00a7r & \u00a75Chant\u00a7r: Absorb and damage (20%).";
			case 5:
				return "\u00a7lMax\u00a7r: Area absorb curses (25% HP) deals";
			case 6:
				return "damage to all targeted curses.";
			case 7:
				return "";
			default:
				return "";
		}
	}

	private static String getAbility114(int line) {
		switch (line) {
			case 1:
				return "\u00a7lSummon\u00a7r: Open GUI to summon curse.";
			case 2:
				return "\u00a75Chant\u00a7r: Summon one heavily buffed curse.";
			case 3:
				return "\u00a7bFlow\u00a7r: Summon multiple curses at once.";
			case 4:
				return "\u00a7bFlow\u00a7r & \u00a75Chant\u00a7r: Summon multiple buffed curses.";
			case 5:
				return "";
			case 6:
				return "";
			case 7:
				return "";
			default:
				return "";
		}
	}

	private static String getAbility115(int line) {
		switch (line) {
			case 1:
				return "\u00a7lShift\u00a7r + Key: Cycle command modes.";
			case 2:
				return "\u00a7lTarget\u00a7r: Curses attack your looked target.";
			case 3:
				return "\u00a7lRecall\u00a7r: Instantly reabsorb all active curses";
			case 4:
				return "Or open GUI to selectively recall.";
			case 5:
				return "\u00a7lAwaken\u00a7r: Force curses to use abilities";
			case 6:
				return "Or force them to open domains.";
			case 7:
				return "";
			default:
				return "";
		}
	}

	private static String getAbility116(int line) {
		switch (line) {
			case 1:
				return "\u00a7lBase\u00a7r: GUI grants extracted curse traits.";
			case 2:
				return "\u00a7bFlow\u00a7r: Gain heavily buffed extracted abilities.";
			case 3:
				return "\u00a7lMax\u00a7r: Synchronize with the absorbed curse";
			case 4:
				return "Cast the curse's absolute strongest move.";
			case 5:
				return "";
			case 6:
				return "";
			case 7:
				return "";
			default:
				return "";
		}
	}

	private static String getAbility117(int line) {
		switch (line) {
			case 1:
				return "\u00a7lMaximum Output\u00a7r: Enables Maximum Output";
			case 2:
				return "";
			case 3:
				return "";
			case 4:
				return "";
			case 5:
				return "";
			case 6:
				return "";
			case 7:
				return "";
			default:
				return "";
		}
	}

	private static String getAbility118(int line) {
		switch (line) {
			case 1:
				return "\u00a7lBase\u00a7r: Combine Grade 3s into blast.";
			case 2:
				return "\u00a7bFlow\u00a7r: Combine Grade 1s and 2s fire";
			case 3:
				return "a stronger cursed energy blast.";
			case 4:
				return "\u00a7lMax\u00a7r: Combine absorbed Special Grade curses";
			case 5:
				return "Fire one massive ultimate energy blast.";
			case 6:
				return "";
			case 7:
				return "";
			default:
				return "";
		}
	}
}
