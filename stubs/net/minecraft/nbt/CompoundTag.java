// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public void put(String key, Tag value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putUUID(String key, UUID value) { values.put(key, value); }
    public boolean contains(String key) { return values.containsKey(key); }
    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
    /**
     * A key set by putString, putInt, putFloat, putBoolean or putUUID throws ClassCastException
     * here; Minecraft returns a Tag for it.
     */
    public Tag get(String key) { return (Tag) values.get(key); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public float getFloat(String key) { return values.get(key) instanceof Float v ? v : 0; }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
    public UUID getUUID(String key) { return (UUID) values.get(key); }
    public Set<String> getAllKeys() { return values.keySet(); }
}
