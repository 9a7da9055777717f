/*
 * After an Arrow's onHit finishes for a living target, spawns a BubbleEntity and passes it to the
 * target's m_7998_ when the arrow's m_19749_() is a Player whose m_21120_(m_7655_()) stack has
 * Wemc.BUBBLE. A sound is played first. Player targets for which m_7500_() or m_5833_() is true
 * are left alone.
 */
package evnofen.wemc.mixin;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import evnofen.wemc.Wemc;
import evnofen.wemc.entity.BubbleEntity;
import evnofen.wemc.entity.WemcEntities;
import evnofen.wemc.util.WemcUtil;

@Mixin(Arrow.class)
public abstract class ArrowEntityMixin extends AbstractArrow {

    protected ArrowEntityMixin(EntityType<? extends AbstractArrow> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Injected at TAIL, so onHit's own work has already run before the bubble is added, and this
     * hook cannot prevent it.
     */
    @Inject(method="onHit",at=@At("TAIL"))
    private void bubbleYAYYY(LivingEntity target, CallbackInfo ci){
        if(this.m_19749_() instanceof Player entity && WemcUtil.hasEnchantment(Wemc.BUBBLE,entity.m_21120_(entity.m_7655_()))){
            if(target instanceof Player &&((Player) target).m_7500_()) {return;}
            if(target instanceof Player &&((Player) target).m_5833_()) {return;}
            // The sound is placed at the shooting player's coordinates, not at the target's.
            target.m_9236_().m_6263_(null,entity.m_20185_(),entity.m_20186_(),entity.m_20189_(), SoundEvents.f_12279_, SoundSource.NEUTRAL, 0.8F, 1.0F);
            BubbleEntity bubble = WemcEntities.BUBBLE.m_20615_(target.m_20193_());
            assert bubble != null;
            // The bubble starts at the arrow's coordinates, and it is added to the level before
            // m_7998_ is called with it.
            bubble.m_20248_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            target.m_20193_().m_7967_(bubble);
            target.m_7998_(bubble, true);
        }
    }
}
