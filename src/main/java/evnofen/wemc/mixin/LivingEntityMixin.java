/*
 * Ties two enchantments to LivingEntity. After getEquipmentChanges, on the side where m_5776_() is
 * false, the WemcScaleTypes.SIZE target scale becomes a quarter of the BASE scale if any of the
 * four armor slots has Wemc.SMALL; otherwise both the scale and the target are reset to 1. At the
 * end of onDeath, if m_271686_() is a Player whose main-hand stack has Wemc.ECOFRIENDLY, a sound
 * and particles mark f_20956_. Then, off the m_5776_() side, a tree grower or a single block is
 * chosen by the biome tags at that position.
 */
package evnofen.wemc.mixin;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.grower.AcaciaTreeGrower;
import net.minecraft.world.level.block.grower.AzaleaTreeGrower;
import net.minecraft.world.level.block.grower.DarkOakTreeGrower;
import net.minecraft.world.level.block.grower.JungleTreeGrower;
import net.minecraft.world.level.block.grower.OakTreeGrower;
import net.minecraft.world.level.block.grower.SpruceTreeGrower;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import evnofen.wemc.Wemc;
import evnofen.wemc.util.WemcScaleTypes;
import evnofen.wemc.util.WemcUtil;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity
{
    @Shadow public abstract LivingEntity m_271686_();
    @Shadow public abstract RandomSource m_217043_();
    @Shadow public abstract boolean m_21033_(EquipmentSlot slot);
    @Shadow public abstract ItemStack m_6844_(EquipmentSlot slot);
    @Shadow public abstract ItemStack m_21211_();
    @Override
    @Shadow public abstract boolean m_6469_(DamageSource damageSource, float f);
    /**
     * Shadowed position used for the biome lookup, sound, particles and tree placement in
     * growTreeOnDeath.
     */
    @Shadow private BlockPos f_20956_;
    /**
     * Scale type that the equipment hook reads this entity's ScaleData from.
     */
    private final ScaleType scaleType = WemcScaleTypes.SIZE;

    /**
     * Hands only type and world to Entity; the scaleType argument is not kept.
     */
    public LivingEntityMixin(EntityType<?> type, Level world, ScaleType scaleType) {
        super(type, world);
    }


    /**
     * Runs after every getEquipmentChanges call. Slots are tried in the order HEAD, CHEST, LEGS,
     * FEET and the first with SMALL wins, but every branch sets the same value, so one enchanted
     * piece is enough. Example: a BASE scale of 1.0 gives a target of 0.25, and 2.0 gives 0.5.
     */
    @Inject(method="getEquipmentChanges", at = @At("TAIL"))
    private void honeyishrunkthemialee(CallbackInfoReturnable<Map<EquipmentSlot, ItemStack>> cir){
        // Fetched before the side check, though it is only written inside it.
        ScaleData scaleData = scaleType.getScaleData(this);

        if (!this.m_9236_().m_5776_()){
            if(WemcUtil.hasEnchantment(Wemc.SMALL,m_6844_(EquipmentSlot.HEAD))){
                // Recomputed from BASE on each call, so it follows BASE rather than compounding on
                // this type's own value.
                scaleData.setTargetScale(ScaleTypes.BASE.getScaleData(this).getScale() / 4);
            }
            else if(WemcUtil.hasEnchantment(Wemc.SMALL,m_6844_(EquipmentSlot.CHEST))){
                scaleData.setTargetScale(ScaleTypes.BASE.getScaleData(this).getScale() / 4);
            }
            else if(WemcUtil.hasEnchantment(Wemc.SMALL,m_6844_(EquipmentSlot.LEGS))){
                scaleData.setTargetScale(ScaleTypes.BASE.getScaleData(this).getScale() / 4);
            }
            else if(WemcUtil.hasEnchantment(Wemc.SMALL,m_6844_(EquipmentSlot.FEET))){
                scaleData.setTargetScale(ScaleTypes.BASE.getScaleData(this).getScale() / 4);
            }
            else {
                // Without Small armor the scale is set directly to 1 instead of eased back, so
                // unshrinking is instant; the target goes to 1 too, so it stays.
                scaleData.setScale(1);
                scaleData.setTargetScale(1);
            }
        }
    }

    /**
     * Runs at TAIL of onDeath; when the m_271686_() and enchantment check fails, ci.cancel() is
     * called instead of any effect.
     */
    @Inject(method = {"onDeath"}, at = @At("TAIL"), cancellable = true)
    private void growTreeOnDeath(DamageSource damageSource, CallbackInfo ci) {
        if (this.m_271686_() instanceof Player player && WemcUtil.hasEnchantment(Wemc.ECOFRIENDLY, player.m_21120_(InteractionHand.MAIN_HAND))) {
            // Looked up once at f_20956_ and then tested against the tag chain below.
            Holder<Biome> registryEntry = player.m_9236_().m_204166_(f_20956_);
            // The sound is requested on both sides; the particles need a ServerLevel.
            player.m_9236_().m_5594_(null, f_20956_, SoundEvents.f_144074_, SoundSource.NEUTRAL,2.0F,1.1F);
            if(player.m_9236_() instanceof ServerLevel serverWorld) {
                // Offsets of 1, 0.5 and 1 are added to f_20956_'s three coordinates, with 50,
                // 0.05, 0.5, 0.05 and 0.15 as the remaining arguments.
                serverWorld.m_8767_(ParticleTypes.f_123748_,f_20956_.m_123341_() + 1,f_20956_.m_123342_() + 0.5,f_20956_.m_123343_() + 1,50,0.05,0.5,0.05,0.15);
            }
            if (!player.m_20193_().m_5776_()) {
                // All six growers are built on each qualifying death, though at most one is used.
                AbstractTreeGrower oakGen = new OakTreeGrower();
                SpruceTreeGrower spruceGen = new SpruceTreeGrower();
                JungleTreeGrower jungleGen = new JungleTreeGrower();
                AcaciaTreeGrower acaciaGen = new AcaciaTreeGrower();
                DarkOakTreeGrower darkOakGen = new DarkOakTreeGrower();
                AzaleaTreeGrower azaleaGen = new AzaleaTreeGrower();
                // Tags are tested top to bottom and the first match wins. The first two grow oak
                // and the third spruce; the next three set a block; then come jungle, acacia, oak
                // and dark oak, with azalea for anything else.
                if (registryEntry.m_203656_(BiomeTags.f_207611_)) {
                    // Each grower call gets several arguments: the level looked up from m_7654_()
                    // by this level's m_46472_(), and the m_8481_() of m_7726_() on the level from
                    // m_20194_(). It also gets the position f_20956_, the player's m_146900_() and
                    // this entity's m_217043_().
                    oakGen.m_213817_(player.m_20193_().m_7654_().m_129880_(player.m_9236_().m_46472_()),player.m_20194_().m_129880_(player.m_9236_().m_46472_()).m_7726_().m_8481_(),f_20956_,player.m_146900_(),this.m_217043_());
                } else if (registryEntry.m_203656_(BiomeTags.f_207608_)) {
                    oakGen.m_213817_(player.m_20193_().m_7654_().m_129880_(player.m_9236_().m_46472_()),player.m_20194_().m_129880_(player.m_9236_().m_46472_()).m_7726_().m_8481_(),f_20956_,player.m_146900_(),this.m_217043_());
                } else if (registryEntry.m_203656_(BiomeTags.f_207609_)) {
                    spruceGen.m_213817_(player.m_20193_().m_7654_().m_129880_(player.m_9236_().m_46472_()),player.m_20194_().m_129880_(player.m_9236_().m_46472_()).m_7726_().m_8481_(),f_20956_,player.m_146900_(),this.m_217043_());
                } else if (registryEntry.m_203656_(BiomeTags.f_207607_)) {
                    // These branches place the default state of Blocks.f_50036_ at f_20956_
                    // instead of growing a tree.
                    player.m_9236_().m_46597_(f_20956_, Blocks.f_50036_.m_49966_());
                } else if (registryEntry.m_203656_(BiomeTags.f_207607_)) {
                    player.m_9236_().m_46597_(f_20956_, Blocks.f_50036_.m_49966_());
                } else if (registryEntry.m_203656_(BiomeTags.f_207614_)) {
                    player.m_9236_().m_46597_(f_20956_, Blocks.f_50036_.m_49966_());
                } else if (registryEntry.m_203656_(BiomeTags.f_207610_)) {
                    jungleGen.m_213817_(player.m_20193_().m_7654_().m_129880_(player.m_9236_().m_46472_()),player.m_20194_().m_129880_(player.m_9236_().m_46472_()).m_7726_().m_8481_(),f_20956_,player.m_146900_(),this.m_217043_());
                } else if (registryEntry.m_203656_(BiomeTags.f_215816_)) {
                    acaciaGen.m_213817_(player.m_20193_().m_7654_().m_129880_(player.m_9236_().m_46472_()),player.m_20194_().m_129880_(player.m_9236_().m_46472_()).m_7726_().m_8481_(),f_20956_,player.m_146900_(),this.m_217043_());
                } else if (registryEntry.m_203656_(BiomeTags.f_207626_)) {
                    oakGen.m_213817_(player.m_20193_().m_7654_().m_129880_(player.m_9236_().m_46472_()),player.m_20194_().m_129880_(player.m_9236_().m_46472_()).m_7726_().m_8481_(),f_20956_,player.m_146900_(),this.m_217043_());
                } else if (registryEntry.m_203656_(BiomeTags.f_207595_)) {
                    darkOakGen.m_213817_(player.m_20193_().m_7654_().m_129880_(player.m_9236_().m_46472_()),player.m_20194_().m_129880_(player.m_9236_().m_46472_()).m_7726_().m_8481_(),f_20956_,player.m_146900_(),this.m_217043_());
                } else {
                    // Reached for any biome that matches none of the tags above.
                    azaleaGen.m_213817_(player.m_20193_().m_7654_().m_129880_(player.m_9236_().m_46472_()),player.m_20194_().m_129880_(player.m_9236_().m_46472_()).m_7726_().m_8481_(),f_20956_,player.m_146900_(),this.m_217043_());
                }
            }
        }
        else{
            // Runs only when m_271686_() is not a Player or its main-hand stack lacks ECOFRIENDLY.
            ci.cancel();
        }
    }
}
