// Stand-in for Minecraft's AbstractArrow: flies with gravity, hits the first living entity in its path, sticks in solid blocks, can be picked up.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
	public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

	protected boolean f_36703_;
	public Pickup f_36705_ = Pickup.DISALLOWED;
	private boolean noPhysics;
	private boolean leftOwner;
	private int life;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
		setOwner(shooter);
		if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
	}

	@Override protected void m_8097_() {}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!leftOwner) leftOwner = m_19749_() == null || hitTime(m_20182_(), m_20182_(), m_19749_()) == Double.MAX_VALUE;
		if (f_36703_) {
			m_6901_();
			return;
		}
		EntityHitResult hit = m_6351_(m_20182_(), m_20182_().m_82549_(m_20184_()));
		if (hit != null) m_5790_(hit);
		if (isRemoved()) return;
		m_6478_(MoverType.SELF, m_20184_());
		if (f_19862_ || f_19863_) {
			f_36703_ = true;
			m_20256_(Vec3.ZERO);
			m_5496_(m_7239_(), 1.0F, 1.0F);
		} else if (!isNoGravity()) {
			// Gravity takes 0.05 per tick, but unlike the game there is no air or water drag on
			// the motion.
			m_20256_(m_20184_().m_82520_(0.0, -0.05, 0.0));
		}
	}

	// The nearest living entity whose box (grown by 0.3) the segment crosses; the owner only once the arrow has left it.
	@Nullable
	protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
		Entity nearest = null;
		double nearestTime = Double.MAX_VALUE;
		for (Entity entity : m_9236_().getEntities()) {
			if (!(entity instanceof LivingEntity) || !entity.m_6084_() || entity.m_5833_() || entity == m_19749_() && !leftOwner) continue;
			double time = hitTime(from, to, entity);
			if (time < nearestTime) {
				nearestTime = time;
				nearest = entity;
			}
		}
		return nearest == null ? null : new EntityHitResult(nearest);
	}

	private static double hitTime(Vec3 from, Vec3 to, Entity entity) {
		double half = entity.m_20205_() / 2 + 0.3;
		double[] min = {entity.m_20185_() - half, entity.m_20186_() - 0.3, entity.m_20189_() - half};
		double[] max = {entity.m_20185_() + half, entity.m_20186_() + entity.m_20206_() + 0.3, entity.m_20189_() + half};
		double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
		double[] delta = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
		double enter = 0, exit = 1;
		for (int i = 0; i < 3; i++) {
			if (delta[i] == 0) {
				if (start[i] < min[i] || start[i] > max[i]) return Double.MAX_VALUE;
				continue;
			}
			double t1 = (min[i] - start[i]) / delta[i], t2 = (max[i] - start[i]) / delta[i];
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
		}
		return enter <= exit ? enter : Double.MAX_VALUE;
	}

	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity target = hit.m_82443_();
		// Speed times 2, rounded up, so a speed of 3 deals 6; the game adds a random bonus for
		// critical shots.
		int damage = (int) Math.ceil(m_20184_().length() * 2.0);
		if (target.m_6469_(m_269291_().arrow(this, m_19749_()), damage) && target instanceof LivingEntity living) m_7761_(living);
		// The arrow is removed even when the hit is refused, while in the game a refused hit makes
		// it bounce back.
		m_146870_();
	}

	protected void m_7761_(LivingEntity target) {}

	protected void m_6901_() {
		if (++life >= 1200) m_146870_();
	}

	protected SoundEvent m_7239_() { return SoundEvents.ARROW_HIT; }
	protected abstract ItemStack m_7941_();
	public boolean m_36797_() { return noPhysics; }

	@Override
	public void m_6123_(Player player) {
		if (!m_9236_().f_46443_ && (f_36703_ || m_36797_()) && m_142470_(player)) m_146870_();
	}

	protected boolean m_142470_(Player player) {
		return switch (f_36705_) {
			case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
			case CREATIVE_ONLY -> player.m_150110_().f_35937_;
			default -> false;
		};
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		f_36703_ = tag.m_128471_("inGround");
		f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128379_("inGround", f_36703_);
		tag.m_128405_("pickup", f_36705_.ordinal());
	}
}
