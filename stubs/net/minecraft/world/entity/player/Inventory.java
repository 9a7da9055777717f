// Stand-in for Minecraft's Inventory: 36 main slots (the hotbar first), 4 armour slots, the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
	private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
	public int selected;
	private final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	List<ItemStack> compartment(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? items : slot == EquipmentSlot.OFFHAND ? offhand : armor; }
	int index(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? selected : slot == EquipmentSlot.OFFHAND ? 0 : slot.m_20749_(); }

	public boolean m_36054_(ItemStack stack) {
		// Only an empty slot takes the stack here; the game first tops up matching stacks and may
		// place part of a stack.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).m_41619_()) {
				items.set(i, stack);
				return true;
			}
		}
		return false;
	}

	public void m_36057_(ItemStack stack) {
		for (List<ItemStack> compartment : compartments) {
			for (int i = 0; i < compartment.size(); i++) if (compartment.get(i) == stack) compartment.set(i, ItemStack.EMPTY);
		}
	}

	public void m_36068_() {
		for (List<ItemStack> compartment : compartments) {
			for (int i = 0; i < compartment.size(); i++) {
				if (!compartment.get(i).m_41619_()) compartment.get(i).m_41666_(player.m_9236_(), player, i, selected == i);
			}
		}
	}
}
