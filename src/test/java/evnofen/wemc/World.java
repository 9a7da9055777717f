/*
 * Test helper whose static initializer starts the game once, on the first use of the class, before
 * any helper runs. Its static methods build a new overworld, a stack with one enchantment at a
 * given level, and an entity placed at a position and added to a level.
 */
package evnofen.wemc;

import net.fabricmc.loader.impl.Game;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

/**
 * Boots the stand-in game with the mod once, and sets scenes in it.
 */
final class World {
    static {
        try {
            Game.start();
        } catch (ReflectiveOperationException e) {
            // A failed start makes class initialization fail, so every later use of World in the
            // same JVM throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    static ServerLevel level() {
        // Each call builds a new server, so every caller gets its own level.
        return new MinecraftServer().overworld();
    }

    static ItemStack stack(Item item, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.m_41663_(enchantment, level);
        return stack;
    }

    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        // The entity is positioned before it is added to the level, so it enters the level at
        // these coordinates.
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }
}
