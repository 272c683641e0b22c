// Stand-in.
package net.neoforged.neoforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private boolean loaded;
    public boolean isLoaded() { return loaded; }
    /**
     * Reads and writes a Properties file, where NeoForge configs use TOML.
     */
    public void load(Path file) throws IOException {
        if (Files.notExists(file)) {
            String text = "";
            for (ConfigValue<?> v : values) text += "#" + v.comment + "\n" + v.key + " = " + v.defaultValue + "\n";
            Files.writeString(Files.createDirectories(file.getParent()).resolve(file.getFileName()), text);
        }
        Properties read = new Properties();
        try (Reader in = Files.newBufferedReader(file)) { read.load(in); }
        for (ConfigValue<?> v : values) v.value = read.containsKey(v.key) ? v.parse(read.getProperty(v.key)) : v.defaultValue;
        loaded = true;
    }
    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;
        /**
         * The comment stays on every later define, while NeoForge clears it after each one.
         */
        public Builder comment(String comment) { this.comment = comment; return this; }
        public BooleanValue define(String key, boolean defaultValue) { return add(new BooleanValue(), key, defaultValue); }
        public ModConfigSpec build() { return spec; }
        public IntValue defineInRange(String key, int defaultValue, int min, int max) { return add(new IntValue(min, max), key, defaultValue); }
        private <V extends ConfigValue<?>> V add(V value, String key, Object defaultValue) {
            value.key = key;
            value.comment = comment;
            value.defaultValue = defaultValue;
            spec.values.add(value);
            return value;
        }
    }
    public static abstract class ConfigValue<T> {
        String key, comment;
        Object defaultValue, value;
        abstract Object parse(String text);
        /**
         * Gives null before load, where NeoForge throws IllegalStateException instead.
         */
        @SuppressWarnings("unchecked")
        public T get() { return (T) value; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        Object parse(String text) { return Boolean.valueOf(text); }
    }
    public static class IntValue extends ConfigValue<Integer> {
        final int min, max;
        IntValue(int min, int max) {
            this.min = min;
            this.max = max;
        }
        Object parse(String text) { return Math.max(min, Math.min(max, Integer.parseInt(text))); }
    }
}
