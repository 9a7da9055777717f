// Stand-in for Minecraft's TridentItem.
package net.minecraft.world.item;

/**
 * Enchantment value stays 0 from Item, where the game's trident returns 1.
 */
public class TridentItem extends Item {
	public TridentItem(Properties properties) {
		super(properties);
	}

	@Override public int m_8105_(ItemStack stack) { return 72000; }
}
