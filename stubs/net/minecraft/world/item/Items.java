// Stand-in for Minecraft's Items: the vanilla items the mod names and a run uses.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item f_42594_ = register("cobblestone", new Item(new Item.Properties()));
	/**
	 * Bow, crossbow and iron hoe are plain Items here, not BowItem, CrossbowItem and HoeItem as in
	 * the game.
	 */
	public static final Item f_42411_ = register("bow", new Item(new Item.Properties().durability(384)));
	public static final Item f_42717_ = register("crossbow", new Item(new Item.Properties().durability(465)));
	public static final Item f_42713_ = register("trident", new TridentItem(new Item.Properties().durability(250)));
	public static final Item IRON_SWORD = register("iron_sword", new SwordItem(6.0F, new Item.Properties().durability(250)));
	public static final Item IRON_HOE = register("iron_hoe", new Item(new Item.Properties().durability(250)));
	public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, new Item.Properties().durability(165)));
	public static final Item SHIELD = register("shield", new ShieldItem(new Item.Properties().durability(336)));

	private static Item register(String id, Item item) {
		return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(id), item);
	}
}
