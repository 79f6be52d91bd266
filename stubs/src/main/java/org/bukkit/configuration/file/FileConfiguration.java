// Stand-in for Bukkit's FileConfiguration: a configuration saved as YAML by the yamlconfiguration library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {
    public FileConfiguration(org.bspfsystems.yamlconfiguration.file.FileConfiguration file) {
        super(file);
    }

    public void save(File file) throws IOException {
        ((org.bspfsystems.yamlconfiguration.file.FileConfiguration) section).save(file);
    }
}
