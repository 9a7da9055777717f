// Stand-in for Minecraft's BiomeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
	public static final TagKey<Biome> f_207595_ = create("has_structure/woodland_mansion");
	public static final TagKey<Biome> f_207607_ = create("is_badlands");
	public static final TagKey<Biome> f_207608_ = create("is_hill");
	public static final TagKey<Biome> f_207609_ = create("is_taiga");
	public static final TagKey<Biome> f_207610_ = create("is_jungle");
	public static final TagKey<Biome> f_207611_ = create("is_forest");
	public static final TagKey<Biome> f_207614_ = create("has_structure/desert_pyramid");
	public static final TagKey<Biome> f_207626_ = create("has_structure/ruined_portal_swamp");
	public static final TagKey<Biome> f_215816_ = create("is_savanna");

	private static TagKey<Biome> create(String id) {
		return TagKey.m_203882_(Registries.BIOME, new ResourceLocation(id));
	}
}
