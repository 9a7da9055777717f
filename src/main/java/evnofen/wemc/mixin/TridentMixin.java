/*
 * Makes ThrownTrident steer back toward its m_19749_() entity, on the m_5776_()-false side, under
 * any of three conditions. These are: its item has Wemc.DISLOYALTY; f_19863_ holds while
 * m_20096_() does not; or it has flown more than FLY_TIME_MAX ticks. flyTicks and the item are
 * saved and loaded with the entity, so the count survives a reload. A trident whose item has
 * Wemc.BUBBLE spawns a BubbleEntity on entities it hits, and m_7310_ is true only while m_20197_()
 * is empty.
 */
package evnofen.wemc.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import evnofen.wemc.Wemc;
import evnofen.wemc.entity.BubbleEntity;
import evnofen.wemc.entity.WemcEntities;
import evnofen.wemc.util.WemcUtil;

@Mixin(ThrownTrident.class)
public abstract class TridentMixin extends AbstractArrow {
    @Shadow
    private ItemStack f_37555_;

    /**
     * flyTicks is checked before it is incremented, so starting from 0 the limit first triggers on
     * the 42nd server tick, when flyTicks is 41.
     */
    private static final int FLY_TIME_MAX = 40;
    private int flyTicks = 0;

    protected TridentMixin(EntityType<? extends AbstractArrow> entityType, Level world) {
        super(entityType, world);
    }

    protected boolean m_7310_(Entity passenger) {
        return this.m_20197_().isEmpty();
    }

    /**
     * These replace the trident's own save and load, so they keep its item too.
     */
    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Tag type 10 is required; without that key, f_37555_ keeps whatever value it already had.
        if (nbt.m_128425_("Trident", 10)) { this.f_37555_ = ItemStack.m_41712_(nbt.m_128469_("Trident")); }
        this.flyTicks = nbt.m_128451_("flyTicks");
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // f_37555_ is written unconditionally, so it must be non-null when saving.
        nbt.m_128365_("Trident", this.f_37555_.m_41739_(new CompoundTag()));
        nbt.m_128405_("flyTicks", this.flyTicks);
    }

    @Inject(method="tick", at = @At("TAIL"))
    private void heywaitasecond(CallbackInfo ci) {
        // The owner is cast to LivingEntity and must be a living entity or null, or this throws.
        LivingEntity user = (LivingEntity) this.m_19749_();
        if(!this.m_9236_().m_5776_()) {
            if(user != null && (WemcUtil.hasEnchantment(Wemc.DISLOYALTY, this.f_37555_) || (this.f_19863_ && !this.m_20096_()) || flyTicks > FLY_TIME_MAX)) {
                // Move towards the Thrower
                Vec3 vec3d = new Vec3(user.m_20185_() - this.m_20185_(), user.m_20188_() - this.m_20186_(), user.m_20189_() - this.m_20189_());
                this.m_20256_(this.m_20184_().m_82490_(0.9).m_82549_(vec3d.m_82541_().m_82490_(0.25)));

                this.m_20242_(user.m_6084_());
                // SCRAMBLE plays only when m_188503_(10) returns 0 on that tick.
                if(this.m_9236_().f_46441_.m_188503_(10) == 0) {
                    this.m_5496_(Wemc.SCRAMBLE, 1.0F, 1.0F);
                }
                // Once user.m_6084_() is false, the item goes to m_5552_ only if f_46443_ is false
                // and pickup is ALLOWED, and then m_146870_() is called either way.
                if(!user.m_6084_()) {
                    if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
                        this.m_5552_(this.f_37555_, 0.1F);
                    }
                    this.m_146870_();
                }
            }
            // Incremented on every server tick, whether or not the return branch ran.
            flyTicks++;
        }
    }

    @Inject(method = {"onEntityHit"}, at = @At("TAIL"))
    private void bubbleHitEntity(EntityHitResult entityHitResult, CallbackInfo ci) {
        LivingEntity user = (LivingEntity)this.m_19749_();
        // Unlike the arrow hook, the owner need not be a Player; only the trident's own item is
        // checked.
        if(WemcUtil.hasEnchantment(Wemc.BUBBLE, this.f_37555_)) {
            Entity entity = entityHitResult.m_82443_();
            if (entity == user) return;
            // Hitting the user, another bubble or a trident adds nothing.
            if (entity instanceof BubbleEntity || entity instanceof ThrownTrident) return;
            entity.m_9236_().m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12279_, SoundSource.NEUTRAL, 0.8F, 1.0F, false);
            BubbleEntity bubble = WemcEntities.BUBBLE.m_20615_(entity.m_20193_());
            assert bubble != null;
            // The bubble starts at the trident's coordinates, while the sound was placed at the
            // hit entity's.
            bubble.m_20248_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            entity.m_20193_().m_7967_(bubble);
            entity.m_7998_(bubble, true);
        }
    }
}
