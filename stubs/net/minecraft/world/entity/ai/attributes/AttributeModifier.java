// Stand-in for Minecraft's AttributeModifier (named by the mod's AttributeModifiersForWemc interface only).
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
}
