/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/** Keeps its values in the config file, one "category.key=value" line each. */
public class Configuration {
    private final File file;
    private final Map<String, Property> properties = new TreeMap<>();

    public Configuration(File file) {
        this.file = file;
        if (file.exists()) {
            Properties loaded = new Properties();
            try (Reader reader = new FileReader(file)) {
                loaded.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            loaded.stringPropertyNames().forEach(key -> properties.put(key, new Property(loaded.getProperty(key))));
        }
    }

    public Property get(String category, String key, boolean defaultValue) {
        return properties.computeIfAbsent(category + "." + key, k -> new Property(Boolean.toString(defaultValue)));
    }

    /**
     * The comment argument is ignored here; Forge keeps it on the property and writes it into the
     * file.
     */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return get(category, name, defaultValue).getBoolean();
    }

    public void save() {
        Properties saved = new Properties();
        properties.forEach((key, property) -> saved.setProperty(key, property.getString()));
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            saved.store(writer, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
