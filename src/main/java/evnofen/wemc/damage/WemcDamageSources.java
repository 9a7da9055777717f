/*
 * Builds a DamageSource whose type is the THROWN_ITEM holder looked up through the registries of
 * thrown's m_9236_(). Thrown is the direct cause and attacker, which may be null, is the attacker.
 */
package evnofen.wemc.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class WemcDamageSources {
    public static DamageSource thrownItem(Entity thrown, @Nullable Entity attacker) {
        return new DamageSource(thrown.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(WemcDamageTypes.THROWN_ITEM), thrown, attacker);
    }
}
