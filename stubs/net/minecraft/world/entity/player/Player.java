// Stand-in for Minecraft's Player: its inventory holds what it wears and holds; attacks with the held item.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private GameType gameMode = GameType.SURVIVAL;

	public Player(Level level) {
		super(EntityType.f_20532_, level);
	}

	public Inventory m_150109_() { return inventory; }
	public Abilities m_150110_() { return abilities; }

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
		abilities.f_35937_ = gameMode == GameType.CREATIVE;
	}

	public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
	@Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }

	@Override public ItemStack m_6844_(EquipmentSlot slot) { return inventory.compartment(slot).get(inventory.index(slot)); }
	@Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.compartment(slot).set(inventory.index(slot), stack); }

	@Override
	public void m_8119_() {
		super.m_8119_();
		inventory.m_36068_();
	}

	public void m_5706_(Entity target) {
		ItemStack stack = m_21205_();
		// Damage is 1 plus a sword's own damage; the game reads the attack damage attribute and
		// scales it by the attack cooldown.
		float damage = 1.0F + (stack.m_41720_() instanceof SwordItem sword ? sword.getDamage() : 0.0F);
		damage += EnchantmentHelper.m_44833_(stack, target instanceof LivingEntity living ? living.m_6336_() : MobType.UNDEFINED);
		if (target.m_6469_(m_269291_().playerAttack(this), damage)) {
			if (target instanceof LivingEntity living) EnchantmentHelper.m_44823_(living, this);
			EnchantmentHelper.m_44896_(this, target);
		}
	}
}
