// Stand-in for Bukkit's YamlConfiguration: loads a YAML file through the yamlconfiguration library.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(File file) {
        super(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
    }

    public static YamlConfiguration loadConfiguration(File file) {
        return new YamlConfiguration(file);
    }
}
