// Stand-in for Minecraft's Attribute (named by the mod's AttributeModifiersForWemc interface only).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
