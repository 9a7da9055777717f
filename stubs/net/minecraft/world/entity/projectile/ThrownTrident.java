// Stand-in for Minecraft's ThrownTrident: hits once for 8 plus the trident's damage bonus, then bounces off.
package net.minecraft.world.entity.projectile;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ThrownTrident extends AbstractArrow {
	private ItemStack f_37555_ = new ItemStack(Items.f_42713_);
	private boolean dealtDamage;

	public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
		super(type, level);
	}

	public ThrownTrident(Level level, LivingEntity thrower, ItemStack stack) {
		super(EntityType.f_20487_, thrower, level);
		f_37555_ = stack.m_41777_();
	}

	@Override
	public void m_8119_() {
		// No loyalty return happens here, unlike the game, where a trident with Loyalty flies back
		// to its owner.
		super.m_8119_();
	}

	@Nullable
	@Override
	protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
		return dealtDamage ? null : super.m_6351_(from, to);
	}

	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity target = hit.m_82443_();
		Entity owner = m_19749_();
		float damage = 8.0F + (target instanceof LivingEntity living ? EnchantmentHelper.m_44833_(f_37555_, living.m_6336_()) : 0.0F);
		dealtDamage = true;
		if (target.m_6469_(m_269291_().m_269525_(this, owner == null ? this : owner), damage) && target instanceof LivingEntity living) {
			if (owner instanceof LivingEntity thrower) {
				EnchantmentHelper.m_44823_(living, thrower);
				EnchantmentHelper.m_44896_(thrower, living);
			}
			m_7761_(living);
		}
		m_20256_(m_20184_().m_82542_(-0.01, -0.1, -0.01));
		m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
	}

	@Override protected ItemStack m_7941_() { return f_37555_.m_41777_(); }
}
