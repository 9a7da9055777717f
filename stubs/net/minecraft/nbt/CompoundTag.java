// Stand-in for Minecraft's CompoundTag: named bytes, ints, strings and sub-compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public Tag m_128365_(String key, Tag value) { return (Tag) values.put(key, value); }
	public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
	public void m_128405_(String key, int value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }

	// Tag types as the game numbers them: 1 byte, 3 int, 8 string, 10 compound.
	public boolean m_128425_(String key, int type) {
		Object value = values.get(key);
		// Unlike Minecraft, type 99 does not match every number here, and any other stored value
		// counts as a compound.
		return value != null && (value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof String ? 8 : 10) == type;
	}

	public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
	public boolean m_128471_(String key) { return m_128451_(key) != 0; }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public Set<String> getAllKeys() { return values.keySet(); }

	@Override public String toString() { return values.toString(); }
}
