/*
 * Hooks Item in four places. inventoryTick may play Wemc.VOICES for an INNER_CONSCIENCE stack at
 * the head slot's number. For a held stack with YEET, use throws it as a ThrownToolEntity and
 * overrides the result. getEnchantability and isEnchantable are forced to 5 and true for shields,
 * judged by the Item behind m_7968_(). getUseDuration supplies the fixed base that throw charge is
 * measured from.
 */
package evnofen.wemc.mixin;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import evnofen.wemc.Wemc;
import evnofen.wemc.entity.ThrownToolEntity;
import evnofen.wemc.util.WemcScaleTypes;
import evnofen.wemc.util.WemcUtil;

import virtuoel.pehkui.api.ScaleType;

@Mixin(Item.class)
public abstract class ItemMixin {
    @Shadow public abstract ItemStack m_7968_();
    private final ScaleType scaleType = WemcScaleTypes.SIZE;

    /**
     * throwItAllAway subtracts the stack's m_41779_() from this 72000 to get charge ticks; for
     * instance, an m_41779_() of 71990 gives 10, the least charge that throws.
     */
    public int getUseDuration(ItemStack itemStack) {
        return 72000;
    }

    @Inject(method="inventoryTick", at = @At("TAIL"), cancellable = true)
    private void talking(ItemStack stack, Level world, Entity entity, int slot, boolean selected, CallbackInfo ci){
        if (WemcUtil.hasEnchantment(Wemc.INNER_CONSCIENCE,stack)){
            // Only the slot number is compared, against EquipmentSlot.HEAD.m_20749_(), whatever
            // inventory the call comes from.
            if(slot == EquipmentSlot.HEAD.m_20749_()){
                // Each call draws m_188503_(750) from the level's f_46441_, and the sound plays
                // only when it returns 0.
                if (entity.m_20193_().f_46441_.m_188503_(750) == 0){
                    entity.m_9236_().m_7785_(entity.m_20185_(),entity.m_20186_(),entity.m_20189_(),Wemc.VOICES, SoundSource.PLAYERS, 0.8F, 1.0F, false);
                }
            }
        }
    }

    @Inject(method="use", at = @At("TAIL"), cancellable = true)
    private void charge(Level world, Player user, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir){
        if(WemcUtil.hasEnchantment(Wemc.YEET,user.m_21120_(hand))){
            throwItAllAway(world, user, hand);
            // Set whenever YEET is present, even when the charge was too short and nothing was
            // thrown.
            cir.setReturnValue(InteractionResultHolder.m_19090_(user.m_21120_(hand)));
        }
    }

    private void throwItAllAway(Level world, LivingEntity user, InteractionHand hand) {
        ItemStack itemStack = user.m_21120_(hand);
        if (user instanceof Player player) {
            int chargeTicks = this.getUseDuration(itemStack) - itemStack.m_41779_();
            // Below 10 charge ticks, or when world.f_46443_ is true, nothing is spawned and the
            // stack is left in place.
            if (chargeTicks >= 10 && !world.f_46443_) {
                ThrownToolEntity thrownTool = new ThrownToolEntity(world, player, itemStack);
                thrownTool.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                // The same f_35937_ flag also decides below whether the stack is passed to
                // m_36057_, so both checks must keep reading it.
                if (player.m_150110_().f_35937_) {
                    thrownTool.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }
                world.m_7967_(thrownTool);
                world.m_6269_(null, thrownTool, SoundEvents.f_11877_, SoundSource.PLAYERS, 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) {
                    player.m_150109_().m_36057_(itemStack);
                }
            }

        }
    }

    /**
     * A HEAD injection with setReturnValue returns 5 for shields before the original body runs;
     * other items fall through unchanged.
     */
    @Inject(at=@At("HEAD"), method = "getEnchantability",cancellable = true)
    private void quEnchantments$setEnchantability(CallbackInfoReturnable<Integer> cir){
        Item item = m_7968_().m_41720_();
        if (item instanceof ShieldItem) {
            //noinspection ConstantConditions
            cir.setReturnValue(5);
        }
    }
    @Inject(at=@At("HEAD"),method="isEnchantable", cancellable = true)
    private void quEnchantments$setIsEnchantable(ItemStack stack, CallbackInfoReturnable<Boolean> cir){
        // Like the enchantability hook, this looks at m_7968_()'s item rather than at the stack
        // argument.
        Item item = m_7968_().m_41720_();
        if (item instanceof ShieldItem) {
            cir.setReturnValue(true);
        }
    }
}
