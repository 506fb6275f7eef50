// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg whose entity type is looked up lazily through a supplier.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
	private static final List<ForgeSpawnEggItem> EGGS = new ArrayList<>();

	private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
	private final int backgroundColor;
	private final int highlightColor;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
		super(props);
		this.typeSupplier = type;
		this.backgroundColor = backgroundColor;
		this.highlightColor = highlightColor;
		synchronized (EGGS) {
			EGGS.add(this);
		}
	}

	public EntityType<?> getType(@Nullable CompoundTag tag) {
		return typeSupplier.get();
	}

	public int getColor(int tintIndex) {
		return tintIndex == 0 ? backgroundColor : highlightColor;
	}

	@Nullable
	public static ForgeSpawnEggItem fromEntityType(@Nullable EntityType<?> type) {
		synchronized (EGGS) {
			for (ForgeSpawnEggItem egg : EGGS)
				if (egg.getType(null) == type)
					return egg;
		}
		return null;
	}
}
