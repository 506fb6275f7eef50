// Stand-in for the host mod's ability description procedure: one tooltip line (1-7) for the player's bound ability.
// The addon's ids 113-118 give "" here, so the addon's mixin fills them.
package cursedfate.procedures;

import cursedfate.network.CursedfateModVariables;
import net.minecraft.world.entity.Entity;

public class AbilityReturnDescrisionProcedure {
	public static String execute(Entity entity, double returntextline) {
		if (entity == null)
			return "";
		CursedfateModVariables.PlayerVariables vars = entity.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedfateModVariables.PlayerVariables());
		double id = vars.AbilityToBind;
		return id == 0 || id >= 113 && id <= 118 || returntextline != 1 ? "" : "Ability " + (long) id;
	}
}
