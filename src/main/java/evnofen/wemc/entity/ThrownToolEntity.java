/*
 * A thrown projectile that carries an item stack, serialized into a CompoundTag held in synced
 * entity data. On an entity hit it deals 8 damage plus an enchantment bonus and sets dealtDamage,
 * which then stops any further entity hit checks. When picked up it hands back a copy of the
 * stored stack. The stack and the flag are saved under "Tool" and "DealtDamage".
 */
package evnofen.wemc.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import evnofen.wemc.Wemc;

public class ThrownToolEntity extends AbstractArrow {
	/**
	 * Holds the stack as a tag rather than an ItemStack. It gets an empty tag as its starting
	 * value in m_8097_ before any constructor writes to it.
	 */
	public static final EntityDataAccessor<CompoundTag> THROWN_ITEM = SynchedEntityData.m_135353_(ThrownToolEntity.class, EntityDataSerializers.f_135042_);
	/**
	 * Once true, m_6351_ returns null, so the tool can hit at most one entity, and this carries
	 * over through saving.
	 */
	private boolean dealtDamage;

	public ThrownToolEntity(EntityType<? extends ThrownToolEntity> entityType, Level world) {
		super(entityType, world);
	}

	public ThrownToolEntity(Level world, LivingEntity user, ItemStack stack) {
		super(WemcEntities.THROWN_TOOL, user, world);
		this.f_19804_.m_135381_(THROWN_ITEM, stack.m_41777_().m_41739_(new CompoundTag()));
	}

	public void setItemStack(ItemStack stack) {
		this.m_20088_().m_135381_(THROWN_ITEM, stack.m_41739_(new CompoundTag()));
	}

	public ItemStack getItemStack() {
		// Decodes the stored tag on each call, so a change to the carried item has to go through
		// setItemStack to take effect.
		return ItemStack.m_41712_(this.m_20088_().m_135370_(THROWN_ITEM));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(THROWN_ITEM, new CompoundTag());
	}

	private boolean isOwnerAlive() {
		Entity entity = this.m_19749_();
		// True only with an owner present for which m_6084_ holds, and, if that owner is a
		// ServerPlayer, for which m_5833_ is false.
		if (entity != null && entity.m_6084_()) { return !(entity instanceof ServerPlayer) || !entity.m_5833_(); }
		return false;
	}

	@Nullable
	@Override
	protected EntityHitResult m_6351_(Vec3 currentPosition, Vec3 nextPosition) {
		return this.dealtDamage ? null : super.m_6351_(currentPosition, nextPosition);
	}

	@Override
	protected void m_5790_(EntityHitResult entityHitResult) {
		Entity entity = this.m_19749_();
		Entity target = entityHitResult.m_82443_();
		// Non-living targets take the flat 8. For living ones, the bonus depends on the carried
		// item and the target's m_6336_ group.
		float damage = 8.0F;
		if (target instanceof LivingEntity livingEntity) { damage += EnchantmentHelper.m_44833_(this.getItem(), livingEntity.m_6336_()); }
		// With no owner, the projectile itself stands as the cause of the damage.
		DamageSource damageSource = this.m_269291_().m_269525_(this, entity == null ? this : entity);
		// Set before the damage call, so even a rejected hit ends further entity collisions.
		this.dealtDamage = true;
		if (target.m_6469_(damageSource, damage)) {
			// For this one entity type, a successful hit returns at once, skipping the enchantment
			// hooks, the velocity change and the sound.
			if (target.m_6095_() == EntityType.f_20566_) { return; }

			if (target instanceof LivingEntity hitLiving) {
				if (entity instanceof LivingEntity) {
					EnchantmentHelper.m_44823_(hitLiving, entity);
					EnchantmentHelper.m_44896_(hitLiving, entity);
				}
				this.m_7761_(hitLiving);
			}
		}
		this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
		this.m_5496_(SoundEvents.f_11877_, 1.0F, 1.0F);
	}

	@Override
	protected boolean m_142470_(Player player) {
		// Short-circuits, so the inventory insert is attempted only when the parent check fails
		// and both m_36797_ and m_150171_ hold.
		return super.m_142470_(player) || this.m_36797_() && this.m_150171_(player) && player.m_150109_().m_36054_(this.m_7941_());
	}

	@Override
	protected ItemStack m_7941_() {
		return this.getItemStack().m_41777_();
	}

	public ItemStack getItem() {
		return this.getItemStack();
	}

	@Override
	protected SoundEvent m_7239_() {
		return Wemc.ITEM_BONK;
	}

	@Override
	public void m_6123_(Player player) {
		// The parent handling runs only for a player passing m_150171_, or for any player when
		// there is no owner.
		if (this.m_150171_(player) || this.m_19749_() == null) { super.m_6123_(player); }
	}

	@Override
	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		// 10 is the compound tag type id
		if (nbt.m_128425_("Tool", 10)) { this.setItemStack(ItemStack.m_41712_(nbt.m_128469_("Tool"))); }
		this.dealtDamage = nbt.m_128471_("DealtDamage");
	}

	@Override
	public void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		// Writes the raw synced tag under the same key that the load method checks for.
		nbt.m_128365_("Tool", this.m_20088_().m_135370_(THROWN_ITEM));
		nbt.m_128379_("DealtDamage", this.dealtDamage);
	}

	@Override
	public void m_6901_() {
		// The parent call is skipped only when pickup is ALLOWED.
		if (this.f_36705_ != AbstractArrow.Pickup.ALLOWED) { super.m_6901_(); }
	}

	@Override
	public boolean m_6000_(double cameraX, double cameraY, double cameraZ) {
		return true;
	}

	@Environment(EnvType.CLIENT)
	public float getSpinAge() {
		// Returns f_19797_ while f_36703_ is false, and a fixed 1.2 once it is true.
		if (!this.f_36703_) { return this.f_19797_; }
		return 1.2f;
	}
}
