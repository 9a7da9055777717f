/*
 * Declares the THROWN_ITEM damage-type key and registers its DamageType when bootstrap runs.
 */
package evnofen.wemc.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface WemcDamageTypes {
    /**
     * The one-argument ResourceLocation has no colon, so the key sits in the minecraft namespace.
     */
    ResourceKey<DamageType> THROWN_ITEM = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("thrown_item"));
    static void bootstrap(BootstapContext<DamageType> damageTypeRegisterable) {
        // Message id thrown_item with an exhaustion value of 0.1f.
        damageTypeRegisterable.m_255272_(THROWN_ITEM, new DamageType("thrown_item", 0.1f));
    }
}
