// The start: boots the stand-in game and client with the mod (the agent has already loaded it) and prints what the mod registered.
package net.fabricmc.loader.impl;

import java.util.Arrays;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import virtuoel.pehkui.api.ScaleRegistries;

public final class Example {
	public static void main(String[] args) throws ReflectiveOperationException {
		Game.startClient();
		print("enchantment", BuiltInRegistries.f_256876_);
		print("item", BuiltInRegistries.f_257033_);
		print("entity_type", BuiltInRegistries.f_256780_);
		System.out.println("scale types: " + ScaleRegistries.SCALE_TYPES.keySet().stream().filter(id -> id.getNamespace().equals("wemc")).toList());
		System.out.println("enchantment categories: " + Arrays.toString(EnchantmentCategory.values()));
		Game.RENDERERS.forEach((type, renderer) -> System.out.println("renderer for " + type + ": " + renderer.getClass().getName()));
	}

	private static void print(String name, Registry<?> registry) {
		System.out.println(name + ": " + registry.keySet().stream().filter(id -> id.getNamespace().equals("wemc")).toList());
	}
}
