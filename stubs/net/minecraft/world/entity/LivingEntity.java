// Stand-in for Minecraft's LivingEntity: health, equipment per slot, effects, who hurt it last, death at 0 health.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LivingEntity extends Entity {
	private float health = 20.0F;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	@Nullable private LivingEntity lastHurtByMob;
	private BlockPos f_20956_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private ItemStack useItem = ItemStack.EMPTY;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Override protected void m_8097_() {}
	@Override protected void m_7378_(CompoundTag tag) { health = tag.m_128451_("Health"); }
	/**
	 * Health is written as a whole number here, dropping any fraction, while the game saves and
	 * reads it as a float.
	 */
	@Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Health", (int) health); }

	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = health; }
	public boolean isDeadOrDying() { return health <= 0; }
	@Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!m_9236_().m_5776_()) m_21315_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		f_20956_ = m_20183_();
	}

	private void m_21315_() {
		Map<EquipmentSlot, ItemStack> changes = m_21319_();
		if (changes != null) lastEquipment.putAll(changes);
	}

	@Nullable
	private Map<EquipmentSlot, ItemStack> m_21319_() {
		Map<EquipmentSlot, ItemStack> changes = null;
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack now = m_6844_(slot);
			// A change is found by identity here, so a new stack equal to the old one still
			// counts; the game compares the stacks' contents.
			if (now != lastEquipment.getOrDefault(slot, ItemStack.EMPTY)) {
				if (changes == null) changes = new EnumMap<>(EquipmentSlot.class);
				changes.put(slot, now);
			}
		}
		return changes;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (isDeadOrDying()) return false;
		if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
		// Damage comes straight off health here, with no armour, resistance or the game's short
		// invulnerability after a hit.
		health = Math.max(0.0F, health - amount);
		if (isDeadOrDying()) m_6667_(source);
		return true;
	}

	// Dying is health at 0 (isDeadOrDying); the mod's death hook runs here.
	public void m_6667_(DamageSource source) {}

	@Nullable public LivingEntity m_271686_() { return lastHurtByMob; }
	public RandomSource m_217043_() { return random; }
	public MobType m_6336_() { return MobType.UNDEFINED; }
	public boolean m_6162_() { return false; }

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public boolean m_21033_(EquipmentSlot slot) { return !m_6844_(slot).m_41619_(); }
	public List<ItemStack> getAllSlots() { return Arrays.stream(EquipmentSlot.values()).map(this::m_6844_).toList(); }
	private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
	public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }
	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

	public void startUsingItem(InteractionHand hand) {
		usedHand = hand;
		useItem = m_21120_(hand);
	}

	public InteractionHand m_7655_() { return usedHand; }
	public ItemStack m_21211_() { return useItem; }

	public boolean m_7292_(MobEffectInstance effect) {
		// An effect of the same kind is replaced outright here, while the game merges the two.
		effects.put(effect.effect(), effect);
		return true;
	}

	@Nullable public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

	public void m_147240_(double strength, double dx, double dz) {
		if (strength <= 0) return;
		Vec3 motion = m_20184_();
		Vec3 push = new Vec3(dx, 0.0, dz).m_82541_().m_82490_(strength);
		m_20256_(new Vec3(motion.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2 + strength) : motion.f_82480_, motion.f_82481_ / 2 - push.f_82481_));
	}
}
