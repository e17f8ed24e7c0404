// Stand-in for Bukkit's YamlConfiguration: a file that is missing or can't be read loads empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> root) {
        super(root);
    }

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        Object values = null;
        if (file.exists()) {
            try {
                values = new Yaml().load(Files.readString(file.toPath()));
            } catch (IOException | YAMLException e) {
                // Prints to standard output, where Bukkit logs the failure through its logger.
                System.out.println("[server] could not load " + file + ": " + e.getMessage());
            }
        }
        return new YamlConfiguration(values instanceof Map ? (Map<String, Object>) values : new LinkedHashMap<>());
    }
}
