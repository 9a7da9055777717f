// Stand-in for Minecraft's EntityType: makes entities of one kind at one size; the vanilla types a run can spawn.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = register("player", null, 0.6F, 1.8F);
	public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
	public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F, 0.5F);
	public static final EntityType<ThrownTrident> f_20487_ = register("trident", ThrownTrident::new, 0.5F, 0.5F);
	public static final EntityType<Mob> ZOMBIE = mob("zombie", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20452_ = mob("fox", 0.6F, 0.7F);
	public static final EntityType<Mob> f_20455_ = mob("guardian", 0.85F, 0.85F);
	public static final EntityType<Mob> f_20456_ = mob("hoglin", 1.3965F, 1.4F);
	public static final EntityType<Mob> f_20457_ = mob("horse", 1.3965F, 1.6F);
	public static final EntityType<Mob> f_20459_ = mob("illusioner", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20460_ = mob("iron_golem", 1.4F, 2.7F);
	public static final EntityType<Mob> f_20466_ = mob("llama", 0.9F, 1.87F);
	public static final EntityType<Mob> f_20479_ = mob("spider", 1.4F, 0.9F);
	public static final EntityType<Mob> f_20480_ = mob("squid", 0.8F, 0.8F);
	public static final EntityType<Mob> f_20488_ = mob("trader_llama", 0.9F, 1.87F);
	public static final EntityType<Mob> f_20489_ = mob("tropical_fish", 0.5F, 0.4F);
	public static final EntityType<Mob> f_20490_ = mob("turtle", 1.2F, 0.4F);
	public static final EntityType<Mob> f_20491_ = mob("vex", 0.4F, 0.8F);
	public static final EntityType<Mob> f_20492_ = mob("villager", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20493_ = mob("vindicator", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20495_ = mob("witch", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20499_ = mob("wolf", 0.6F, 0.85F);
	public static final EntityType<Mob> f_20500_ = mob("zoglin", 1.3965F, 1.4F);
	public static final EntityType<Mob> f_20502_ = mob("zombie_horse", 1.3965F, 1.6F);
	public static final EntityType<Mob> f_20503_ = mob("mule", 1.3965F, 1.6F);
	public static final EntityType<Mob> f_20504_ = mob("mooshroom", 0.9F, 1.4F);
	public static final EntityType<Mob> f_20510_ = mob("pig", 0.9F, 0.9F);
	public static final EntityType<Mob> f_20511_ = mob("piglin", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20512_ = mob("piglin_brute", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20513_ = mob("pillager", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20514_ = mob("polar_bear", 1.4F, 1.4F);
	public static final EntityType<Mob> f_20518_ = mob("ravager", 1.95F, 2.2F);
	public static final EntityType<Mob> f_20520_ = mob("sheep", 0.9F, 1.3F);
	public static final EntityType<Mob> f_20521_ = mob("shulker", 1.0F, 1.0F);
	public static final EntityType<Mob> f_20523_ = mob("silverfish", 0.4F, 0.3F);
	public static final EntityType<Mob> f_20525_ = mob("skeleton_horse", 1.3965F, 1.6F);
	public static final EntityType<Mob> f_20530_ = mob("zombie_villager", 0.6F, 1.95F);
	public static final EntityType<Mob> f_20550_ = mob("bee", 0.7F, 0.6F);
	public static final EntityType<Mob> f_20555_ = mob("chicken", 0.4F, 0.7F);
	public static final EntityType<Mob> f_20557_ = mob("cow", 0.9F, 1.4F);
	public static final EntityType<Mob> f_20559_ = mob("dolphin", 0.9F, 0.6F);
	public static final EntityType<Mob> f_20560_ = mob("donkey", 1.3965F, 1.5F);
	public static final EntityType<Mob> f_20566_ = mob("enderman", 0.6F, 2.9F);
	public static final EntityType<Mob> f_20567_ = mob("endermite", 0.4F, 0.3F);
	public static final EntityType<Mob> f_20568_ = mob("evoker", 0.6F, 1.95F);
	public static final EntityType<Mob> f_147034_ = mob("glow_squid", 0.8F, 0.8F);
	public static final EntityType<Mob> f_147035_ = mob("goat", 0.9F, 1.3F);
	public static final EntityType<Mob> f_147039_ = mob("axolotl", 0.75F, 0.42F);
	public static final EntityType<Mob> f_217012_ = mob("frog", 0.5F, 0.5F);
	public static final EntityType<Mob> f_217013_ = mob("tadpole", 0.4F, 0.3F);
	public static final EntityType<Mob> f_217014_ = mob("allay", 0.35F, 0.6F);
	public static final EntityType<Mob> f_217015_ = mob("warden", 0.9F, 2.9F);
	public static final EntityType<Mob> f_271264_ = mob("sniffer", 1.9F, 1.75F);

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;

	// The game's factory takes an EntityType<T>; a raw one here lets javac infer T from an overloaded constructor reference.
	public interface EntityFactory<T extends Entity> {
		@SuppressWarnings("rawtypes")
		T create(EntityType type, Level level);
	}

	public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
	}

	private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, float width, float height) {
		// Every type here gets MobCategory.MISC, unlike the game, where most mobs have their own
		// category, such as MONSTER for zombies or CREATURE for cows.
		return Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation(id), new EntityType<>(factory, MobCategory.MISC, EntityDimensions.m_20398_(width, height)));
	}

	private static EntityType<Mob> mob(String id, float width, float height) {
		// Every mob kind here is built as a plain Mob, unlike the game, where each kind has its
		// own class, such as Zombie or Cow, with its own behaviour.
		return register(id, Mob::new, width, height);
	}

	@Nullable public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
	public EntityDimensions dimensions() { return dimensions; }
	@Override public String toString() { return String.valueOf(BuiltInRegistries.f_256780_.m_7981_(this)); }
}
