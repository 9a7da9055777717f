/*
 * A rideable bubble that moves up by a fixed step on every update, takes at most one passenger and
 * holds it at its centre. On the non-client branch it counts flyTicks and pops, with particles and
 * a sound, when it is in lava, blocked above, or past FLY_TIME_MAX. Otherwise it repositions its
 * rider and renews an effect on it. Damage adds 40 to flyTicks, so each hit shortens the remaining
 * life, and only flyTicks is saved with the entity.
 */
package evnofen.wemc.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import evnofen.wemc.Wemc;

public class BubbleEntity extends Entity {

	/**
	 * The pop needs flyTicks to exceed this, not reach it. Starting from 0 with no hits, the check
	 * first passes on the 162nd update, when flyTicks is 161.
	 */
	private static final int FLY_TIME_MAX = 160;
	private float size = 1f;
	private int flyTicks = 0;

	public BubbleEntity(EntityType<? extends BubbleEntity> type, Level world) {
		super(type, world);
		this.m_20242_(true);
	}

	@Override
	protected void m_8097_() {
	}

	protected static final Vec3 MOVEMENT_DIRECTION = new Vec3(0.0, 0.15, 0.0);
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!this.m_9236_().m_5776_()) {
			// Pops in lava, when hitting something above it, or once its lifetime runs out
			if (this.m_20077_() || (this.f_19863_ && !this.m_20096_()) || flyTicks > FLY_TIME_MAX) {
				// The particle burst is only sent when the level is a ServerLevel. The sound and
				// removal below run either way, and the early return skips rider handling and the
				// counter.
				if (this.m_9236_() instanceof ServerLevel serverWorld) { serverWorld.m_8767_(ParticleTypes.f_123816_, this.m_20185_() + 0.5f, this.m_20186_() + 0.2f,
						this.m_20189_() + 0.5f, 50, 0.05, 0.5, 0.05, 0.15); }
				this.m_5496_(Wemc.BUBBLE_SOUND, 1, 1);
				this.m_146870_();
				return;
			}
			if (!this.m_20197_().isEmpty()) {
				Entity entity = this.m_20197_().get(0);
				// Moves the rider up by half the difference between the two m_20206_ values. With
				// the bubble at 1.5 and a rider at 0.5, the rider sits 0.5 above the bubble's
				// position.
				Vec3 newPos = this.m_20182_().m_82520_(0, 0.5 * (this.m_20206_() - entity.m_20206_()), 0.0);
				entity.m_20343_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
				// The effect is added again on every pass while the rider stays, so its short
				// duration of 6 lets it lapse soon after the rider leaves.
				if (entity instanceof LivingEntity) { ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19590_, 6, 1, false, false)); }
			}
			// Incremented after the pop check, so a value raised past the limit by a hit only pops
			// on the next update.
			flyTicks++;
		}
		// Runs outside the side check, so both sides apply the same 0.15 upward step, even on the
		// update that pops.
		this.m_6478_(MoverType.SELF, MOVEMENT_DIRECTION);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Any damage source counts the same and the amount is ignored. Five hits on a fresh bubble
		// give 200, which pops it on the next update.
		flyTicks += 40;
		this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), Wemc.BUBBLE_SOUND, SoundSource.NEUTRAL, 0.8f, 1f, false);
		return true;
	}

	// Per-mob vertical offsets so the rider sits inside the bubble
	@Override
	public double m_6048_() {
		// Reads the first passenger without checking, so this must only run while one is present;
		// on an empty list get(0) throws.
		Entity entity = this.m_20197_().get(0);
		if (entity.m_6095_() == EntityType.f_20518_ || entity.m_6095_() == EntityType.f_217015_) {
			// The checks run top to bottom and the first match returns. For example, a bubble at
			// 1.5 with a rider of 0.6 whose own m_6048_ is 0.4 gives 1.5 - 0.6 + 1 - 0.4 = 1.5.
			return this.m_20206_() - entity.m_20206_() + 1 - entity.m_6048_();
		}
		if (entity instanceof Mob && ((Mob) entity).m_6162_()) {
			return this.m_20206_() - entity.m_20206_() - 1f - entity.m_6048_();
		}
		if (entity.m_6095_() == EntityType.f_20479_ || entity.m_6095_() == EntityType.f_217014_ || entity.m_6095_() == EntityType.f_217014_
			|| entity.m_6095_() == EntityType.f_147039_
			|| entity.m_6095_() == EntityType.f_20550_ || entity.m_6095_() == EntityType.f_20555_ || entity.m_6095_() == EntityType.f_20559_
			|| entity.m_6095_() == EntityType.f_20567_
			|| entity.m_6095_() == EntityType.f_20452_ || entity.m_6095_() == EntityType.f_217012_ || entity.m_6095_() == EntityType.f_20490_
			|| entity.m_6095_() == EntityType.f_20491_
			|| entity.m_6095_() == EntityType.f_20523_ || entity.m_6095_() == EntityType.f_217013_
			|| entity.m_6095_() == EntityType.f_20489_ || entity.m_6095_() == EntityType.f_20510_) {
			return this.m_20206_() - entity.m_20206_() - 1.3 - entity.m_6048_();
		}
		if (entity.m_6095_() == EntityType.f_20557_ || entity.m_6095_() == EntityType.f_20510_ || entity.m_6095_() == EntityType.f_20520_
			|| entity.m_6095_() == EntityType.f_20504_
			|| entity.m_6095_() == EntityType.f_20466_ || entity.m_6095_() == EntityType.f_20488_) {
			return this.m_20206_() - entity.m_20206_() - 0.3 - entity.m_6048_();
		}
		if (entity.m_6095_() == EntityType.f_20560_ || entity.m_6095_() == EntityType.f_20503_ || entity.m_6095_() == EntityType.f_20457_
			|| entity.m_6095_() == EntityType.f_20480_
			|| entity.m_6095_() == EntityType.f_147034_ || entity.m_6095_() == EntityType.f_20455_
			|| entity.m_6095_() == EntityType.f_20456_ || entity.m_6095_() == EntityType.f_20521_
			|| entity.m_6095_() == EntityType.f_20525_ || entity.m_6095_() == EntityType.f_20502_
			|| entity.m_6095_() == EntityType.f_20499_ || entity.m_6095_() == EntityType.f_20500_) {
			return this.m_20206_() - entity.m_20206_() - 0.5 - entity.m_6048_();
		}
		if (entity.m_6095_() == EntityType.f_20480_ || entity.m_6095_() == EntityType.f_147034_
				|| entity.m_6095_() == EntityType.f_147035_) { return this.m_20206_() - entity.m_20206_() - 0.7 - entity.m_6048_(); }
		if (entity.m_6095_() == EntityType.f_20511_ || entity.m_6095_() == EntityType.f_20512_
				|| entity.m_6095_() == EntityType.f_20513_
				|| entity.m_6095_() == EntityType.f_20493_ || entity.m_6095_() == EntityType.f_20514_) { return this.m_20206_() - entity.m_20206_() - 0.6 - entity.m_6048_(); }
		// Any rider not matched above gets no extra offset beyond the height difference and its
		// own m_6048_.
		return this.m_20206_() - entity.m_20206_() - entity.m_6048_();
	}

	@Override
	protected void m_20348_(Entity passenger) {
		float size = Math.max(passenger.m_20205_(), passenger.m_20206_()) * 1.05f;
		super.m_20348_(passenger);
	}

	@Override
	public boolean m_5829_() {
		return false;
	}

	private void setSize(float sizeIn) {
		// Stores the value before calling m_6210_, so that call sees the new size.
		this.size = sizeIn;
		this.m_6210_();
	}

	@Override
	protected boolean m_7310_(Entity passenger) {
		// Accepts a new passenger only while none is present, which keeps the single-rider case
		// that the get(0) calls rely on.
		return this.m_20197_().isEmpty();
	}

	@Override
	public void m_7378_(CompoundTag nbt) {
		// Reads the same key written below, so a reloaded bubble resumes its countdown rather than
		// starting over.
		this.flyTicks = nbt.m_128451_("flyTicks");
	}

	@Override
	public void m_7380_(CompoundTag nbt) {
		nbt.m_128405_("flyTicks", flyTicks);
	}

}
