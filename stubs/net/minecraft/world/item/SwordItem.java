// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

/**
 * Takes a flat damage number, unlike the game's SwordItem, which derives it from a tier.
 */
public class SwordItem extends Item {
	private final float damage;

	public SwordItem(float damage, Properties properties) {
		super(properties);
		this.damage = damage;
	}

	public float getDamage() { return damage; }
}
