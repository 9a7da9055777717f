package evnofen.wemc.util;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**<h1>WEMC</h1>{@link AttributeModifiersForWemc}
 * <p> The purpose of this interface is to be a gateway into the level of an enchant.
 * <p> It is used for enchants that need to pass in a level number
 * */
public interface AttributeModifiersForWemc {
    /**
     * Use this method to add and modify a modifierMap
     * @param modifierMap the map of all the attributes the item is able to produce
     * @param pEquipmentSlot the slot the item is in
     * @param enchant the level of the enchant
     * */
    void modifyAttributeMap(Multimap<Attribute, AttributeModifier> modifierMap, EquipmentSlot pEquipmentSlot, int enchant);
}
