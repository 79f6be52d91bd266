// Stand-in for Bukkit's ConfigurationSection: hands the work to the yamlconfiguration library.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * This is a class here, while Bukkit's ConfigurationSection is an interface.
 */
public class ConfigurationSection {
    protected final org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection section;

    public ConfigurationSection(org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection section) {
        this.section = section;
    }

    public Set<String> getKeys(boolean deep) {
        return section.getKeys(deep);
    }

    public void set(String path, Object value) {
        section.set(path, value);
    }

    public Object get(String path) {
        return section.get(path);
    }

    public boolean isConfigurationSection(String path) {
        return section.isConfigurationSection(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return isConfigurationSection(path) ? new ConfigurationSection(section.getConfigurationSection(path)) : null;
    }

    public List<String> getStringList(String path) {
        return section.getStringList(path);
    }
}
