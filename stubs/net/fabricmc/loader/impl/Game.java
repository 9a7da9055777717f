// Stand-in for the game's start and Forge's mod discovery: fills the vanilla registries, constructs the @Mod class and runs the entrypoints.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.EntityType;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class Game {
	private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
	private static boolean started;
	private static boolean clientStarted;
	public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();

	public static synchronized void start() throws ReflectiveOperationException {
		if (started) return;
		started = true;
		for (String vanilla : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
				"net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.entity.EntityType")) {
			Class.forName(vanilla);
		}
		for (String mod : modClasses()) Class.forName(mod).getConstructor().newInstance();
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
	}

	public static synchronized void startClient() throws ReflectiveOperationException {
		start();
		if (clientStarted) return;
		clientStarted = true;
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
		EntityModelLayerRegistry.PROVIDERS.forEach((layer, provider) -> layers.put(layer, provider.createModelData()));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers, new ItemRenderer());
		EntityRendererRegistry.PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
	}

	static List<String> modClasses() {
		List<String> found = new ArrayList<>();
		for (URL url : Agent.MODS) {
			// Looks for @Mod classes only under the folder holding each fabric.mod.json, and only
			// where Path.of can turn that URL into a path; Forge finds them by scanning each mod
			// file.
			try (Stream<Path> files = Files.walk(Path.of(url.toURI()).getParent())) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					try (InputStream in = Files.newInputStream(file)) {
						new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
							private String name;
							@Override public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) { this.name = name; }
							@Override public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
								if (descriptor.equals(MOD)) found.add(name.replace('/', '.'));
								return null;
							}
						}, ClassReader.SKIP_CODE);
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (URISyntaxException e) {
				throw new IllegalStateException(e);
			}
		}
		return found;
	}
}
