// Stand-in for Fabric Loader's own part: a Java agent that reads the mods, boots Mixin with them and transforms each class as it loads.
package net.fabricmc.loader.impl;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.chocohead.mm.api.ClassTinkerers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Agent {
	public static final Map<String, List<String>> ENTRYPOINTS = new HashMap<>();
	public static final List<URL> MODS = new ArrayList<>();
	private static final Pattern SKIP = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/llamalad7|com/google|org/apache|org/slf4j|org/junit|org/opentest4j|org/apiguardian|net/fabricmc/loader/impl)/");

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		List<String> configs = new ArrayList<>();
		// Mods are found only as classpath resources, whereas Fabric Loader also reads a mods
		// folder.
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			JsonObject mod;
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { mod = JsonParser.parseReader(reader).getAsJsonObject(); }
			MODS.add(url);
			// Here every fabric.mod.json must hold entrypoints and mixins, with each entry a plain
			// string, or this line or the next throws; Fabric Loader treats both as optional and
			// also accepts object entries.
			mod.getAsJsonObject("entrypoints").entrySet().forEach(e -> e.getValue().getAsJsonArray()
					.forEach(v -> ENTRYPOINTS.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(v.getAsString())));
			mod.getAsJsonArray("mixins").forEach(m -> configs.add(m.getAsString()));
		}
		MixinBootstrap.init();
		configs.forEach(Mixins::addConfiguration);
		// MixinExtras, which a riser starts, extends the active transformer, so it is made first
		IMixinTransformer mixins = MixinService.factory.createTransformer();
		FabricLoader.getInstance().getEntrypoints("mm:early_risers", Runnable.class).forEach(Runnable::run);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null || SKIP.matcher(name).lookingAt()) return null;
				try {
					return mixins.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), ClassTinkerers.apply(name, bytes));
				} catch (Throwable t) {
					// the JVM would drop this silently and load the class unchanged
					t.printStackTrace();
					return null;
				}
			}
		});
	}
}
