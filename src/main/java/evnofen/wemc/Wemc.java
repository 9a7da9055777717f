/*
 * Sets up the mod's content when the loader calls onInitialize. Static fields are created when the
 * class loads: custom enchantment categories fetched from the EnchantmentCategory enum, sound
 * events built from their ids, thirteen enchantment instances, the card item (registered right
 * away through registerItem), and a tag key. onInitialize then registers each enchantment under a
 * wemc id and hands off to WemcEntities.init and WemcScaleTypes.init. The categories fetched here
 * exist only because WemcRiser adds them to the enum first, so the two classes depend on each
 * other's constant names.
 */
package evnofen.wemc;

import com.chocohead.mm.api.ClassTinkerers;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import evnofen.wemc.enchantments.AntiKnockbackEnchantment;
import evnofen.wemc.enchantments.BubbleEnchantment;
import evnofen.wemc.enchantments.DedicationEnchantment;
import evnofen.wemc.enchantments.DisloyaltyCurse;
import evnofen.wemc.enchantments.EcofriendlyEnchantment;
import evnofen.wemc.enchantments.FairnessEnchantment;
import evnofen.wemc.enchantments.InstabilityCurse;
import evnofen.wemc.enchantments.RocksEnchantment;
import evnofen.wemc.enchantments.SmallCurse;
import evnofen.wemc.enchantments.SquidbaneEnchantment;
import evnofen.wemc.enchantments.SubscribeEnchantment;
import evnofen.wemc.enchantments.UnoReverseEnchantment;
import evnofen.wemc.enchantments.YeetEnchantment;
import evnofen.wemc.entity.WemcEntities;
import evnofen.wemc.util.WemcScaleTypes;

public class Wemc implements ModInitializer {

    /**
     * getEnum looks these constants up by name, and WemcRiser's addEnumSubclass calls add them
     * under the same names. Renaming one side without the other leaves these lookups without their
     * constant. BUBBLE_TARGET is fetched as "BUBBLE", not "BUBBLE_TARGET".
     */
    public static EnchantmentCategory SHIELD = ClassTinkerers.getEnum(EnchantmentCategory.class, "SHIELD");
    public static EnchantmentCategory BUBBLE_TARGET = ClassTinkerers.getEnum(EnchantmentCategory.class, "BUBBLE");
    public static EnchantmentCategory HOE = ClassTinkerers.getEnum(EnchantmentCategory.class, "HOE");
    public static EnchantmentCategory ITEM = ClassTinkerers.getEnum(EnchantmentCategory.class, "ITEM");

    /**
     * Each sound event is built from the id declared just above it. These fields are not
     * registered in onInitialize, so whatever plays them relies on the ids staying in the "wemc"
     * namespace shown here.
     */
    public static final ResourceLocation ITEM_BONK_ID = new ResourceLocation("wemc:item_bonk");
    public static SoundEvent ITEM_BONK = SoundEvent.m_262824_(ITEM_BONK_ID);
    public static final ResourceLocation VOICES_ID = new ResourceLocation("wemc:voices");
    public static SoundEvent VOICES = SoundEvent.m_262824_(VOICES_ID);
    public static final ResourceLocation SQUID_ID = new ResourceLocation("wemc:squid");
    public static SoundEvent SQUID = SoundEvent.m_262824_(SQUID_ID);
    public static final ResourceLocation BUBBLE_ID = new ResourceLocation("wemc:bubble_pop");
    public static SoundEvent BUBBLE_SOUND = SoundEvent.m_262824_(BUBBLE_ID);
    public static final ResourceLocation LAUNCHED_ID = new ResourceLocation("wemc:launched");
    public static SoundEvent LAUNCHED = SoundEvent.m_262824_(LAUNCHED_ID);
    public static final ResourceLocation SCRAMBLE_ID = new ResourceLocation("wemc:scramble");
    public static SoundEvent SCRAMBLE = SoundEvent.m_262824_(SCRAMBLE_ID);

    /**
     * Static fields initialise from top to bottom, so the category fields must stay declared above
     * these constructors, which receive ITEM, HOE, BUBBLE_TARGET and SHIELD. Every enchantment
     * here is given the MAINHAND slot, including the armour and helmet ones. An instance does
     * nothing in game until onInitialize registers it.
     */
    public static final Enchantment YEET = new YeetEnchantment(Enchantment.Rarity.COMMON, ITEM, EquipmentSlot.MAINHAND);
    public static final Enchantment SQUIDBANE = new SquidbaneEnchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    public static final Enchantment KNOCKBAD = new AntiKnockbackEnchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    public static final Enchantment INSTABILITY = new InstabilityCurse(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    public static final Enchantment ROCKS = new RocksEnchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    public static final Enchantment ECOFRIENDLY = new EcofriendlyEnchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    public static final Enchantment DEDICATION = new DedicationEnchantment(Enchantment.Rarity.COMMON, HOE, EquipmentSlot.MAINHAND);
    /**
     * The field name differs from its registry id: this SubscribeEnchantment is registered as
     * wemc:subscribe.
     */
    public static final Enchantment INNER_CONSCIENCE = new SubscribeEnchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR_HEAD, EquipmentSlot.MAINHAND);
    public static final Enchantment FAIRNESS = new FairnessEnchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    public static final Enchantment BUBBLE = new BubbleEnchantment(Enchantment.Rarity.COMMON, BUBBLE_TARGET, EquipmentSlot.MAINHAND);
    /**
     * UNO_REVERSE is the only enchantment here given UNCOMMON rarity; all the others are COMMON.
     */
    public static final Enchantment UNO_REVERSE = new UnoReverseEnchantment(Enchantment.Rarity.UNCOMMON, SHIELD, EquipmentSlot.MAINHAND);
    public static final Enchantment DISLOYALTY = new DisloyaltyCurse(Enchantment.Rarity.COMMON, EnchantmentCategory.TRIDENT, EquipmentSlot.MAINHAND);
    public static final Enchantment SMALL = new SmallCurse(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, EquipmentSlot.MAINHAND);

    /**
     * registerItem is called during static initialisation, so the card is registered as soon as
     * Wemc loads, earlier than the enchantments, which wait for onInitialize.
     */
    public static final Item UNO_REVERSE_CARD = registerItem("card", new Item(new Item.Properties().m_41486_()));

    /**
     * The key wemc:bubble_enchantable names an item tag, and the items in it come from tag data
     * rather than from this class. The namespace is written as a literal, so it has to stay equal
     * to MOD_ID by hand.
     */
    public static final TagKey<Item> BUBBLE_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("wemc", "bubble_enchantable"));

    /**
     * MOD_ID supplies the namespace for the card's id, every enchantment id and the logger name.
     * The other literal "wemc" strings in this class must match it.
     */
    public static final String MOD_ID = "wemc";
    public static final String MOD_NAME = "Who Enchanted My Comments?";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Returns the registered item, which lets a static field initialiser register and store the
     * item in one expression.
     */
    private static Item registerItem(String name, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(MOD_ID, name), item);
    }

    @Override
    public void onInitialize() {
        // Each call pairs a path under MOD_ID with one enchantment field, making ids such as
        // wemc:yeet. A registry id can hold only one entry, so each path must stay unique.
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "yeet"), YEET);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "squidbane"), SQUIDBANE);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "knockbad"), KNOCKBAD);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "instability"), INSTABILITY);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "rocks"), ROCKS);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "ecofriendly"), ECOFRIENDLY);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "dedication"), DEDICATION);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "subscribe"), INNER_CONSCIENCE);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "fairness"), FAIRNESS);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "bubble"), BUBBLE);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "uno_reverse"), UNO_REVERSE);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "disloyalty"), DISLOYALTY);
        Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation(MOD_ID, "small"), SMALL);

        // Entity and scale-type setup run after all enchantments are registered, once per
        // onInitialize call.
        WemcEntities.init();
        WemcScaleTypes.init();
        LOGGER.info("Hello Fabric world!");
    }
}
