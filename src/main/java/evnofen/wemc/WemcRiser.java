/*
 * Runs as an early entry point that starts MixinExtras and adds four constants, SHIELD, BUBBLE,
 * HOE and ITEM, to Minecraft's EnchantmentCategory enum, each backed by its own enchantments
 * subclass. Wemc later reads these constants back by the same names through
 * ClassTinkerers.getEnum.
 */
package evnofen.wemc;

import com.chocohead.mm.api.ClassTinkerers;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.MappingResolver;

public final class WemcRiser implements Runnable {

    @Override
    public void run() {
        MixinExtrasBootstrap.init(); //Initialize the MixinExtrasService for later use
        MappingResolver remapper = FabricLoader.getInstance().getMappingResolver();

        // The enum's class name is mapped from the intermediary namespace to the runtime
        // namespace, so the builder targets the class under the name it has in the running game.
        String enchantmentCat = remapper.mapClassName("intermediary", "net.minecraft.world.item.enchantment.EnchantmentCategory");

        //Use ClassTinkerers's EnumBuilder to add the custom enchantment categories as enum subclasses:
        ClassTinkerers.enumBuilder(enchantmentCat).addEnumSubclass("SHIELD", "evnofen.wemc.enchantments.ShieldEnchantmentTarget").addEnumSubclass("BUBBLE", "evnofen.wemc.enchantments.BubbleEnchantmentTarget").addEnumSubclass("HOE", "evnofen.wemc.enchantments.HoeEnchantmentTarget").addEnumSubclass("ITEM", "evnofen.wemc.enchantments.ItemEnchantmentTarget").build();
    }
}
