// Stand-in for Fabric Loader's FabricLoader: the mods' entrypoints, and a mapping resolver for a runtime that uses the code's own names.
package net.fabricmc.loader.api;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Agent;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }

	/**
	 * Gives the name back unchanged; Fabric Loader's resolver maps it between namespaces.
	 */
	public MappingResolver getMappingResolver() { return (namespace, className) -> className; }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (String name : Agent.ENTRYPOINTS.getOrDefault(key, List.of())) {
			try {
				entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Entrypoint " + name + " of " + key, e);
			}
		}
		return entrypoints;
	}
}
