package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: YAML values by dotted path, falling back to the defaults. */
public class FileConfiguration {
    public Map<String, Object> values = new LinkedHashMap<>();
    public Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    public static Map<String, Object> read(InputStream in) {
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        return map == null ? new LinkedHashMap<>() : map;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * A stored non-Boolean value gives false here, whereas Bukkit falls back to the default's
     * Boolean value.
     */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public Options options() {
        return options;
    }

    /** With copyDefaults, every default key missing from the values is written too. */
    public void save(File file) {
        if (options.copyDefaults) {
            merge(values, defaults);
        }
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml().dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        }
        return section;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            Object old = into.putIfAbsent(key, value);
            if (old instanceof Map && value instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) value);
            }
        });
    }

    /** Stand-in for Bukkit's FileConfigurationOptions. */
    public static class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        /**
         * The flag is ignored and no header is ever written; in Bukkit it decides whether the
         * defaults' header is copied on save.
         */
        public Options copyHeader(boolean value) {
            return this;
        }
    }
}
