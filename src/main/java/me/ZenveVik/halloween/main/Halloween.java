/*
 * Serves as the plugin's entry point and holds a static singleton, which the other classes reach
 * through getInstance(). Through it they share the chat prefix, the ConfigManager and the
 * `locations` map from secret name to Location. The map is a cache of the `locs` config's
 * `locations` section and is rebuilt by reloadLocations after every change. Listeners are found by
 * scanning the listeners package, so a new listener class only needs to be placed there.
 */
package me.ZenveVik.halloween.main;

import com.google.common.reflect.ClassPath;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import me.ZenveVik.halloween.commands.Command_Halloween;
import me.ZenveVik.halloween.data.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Halloween extends JavaPlugin {

    private static Halloween instance;
    public String prefix;
    public HashMap<String, Location> locations = new HashMap<>();
    public ConfigManager cfgManager;

    public static Halloween getInstance() {
        return instance;
    }

    public void onEnable() {
        // This must come first, because Config's constructor calls getInstance().getDataFolder()
        // when cfgManager is created.
        instance = this;
        prefix = ChatColor.translateAlternateColorCodes('&', "&8[&cHallo&6ween&8] &a");
        cfgManager = new ConfigManager();
        try {
            reloadLocations();
        } catch(NullPointerException e){
            // no locations section saved yet
        }
        registerListeners();
        registerCommands();
        Bukkit.getConsoleSender().sendMessage(prefix + "Plugin and locations loaded!");
    }

    private void registerListeners() {
        PluginManager pluginManager = Bukkit.getPluginManager();
        try {
            // Guava's ClassPath lists top-level classes in the package; each Listener found is
            // created via newInstance, which requires a public no-argument constructor.
            for (final ClassPath.ClassInfo classInfo : ClassPath.from(
                    instance.getClassLoader()).getTopLevelClasses(
                    "me.ZenveVik.halloween.listeners")) {
                Class<?> clazz = Class.forName(classInfo.getName());
                if (Listener.class.isAssignableFrom(clazz)) {
                    pluginManager.registerEvents((Listener) clazz.newInstance(),
                        instance);
                }
            }
        } catch (IOException | ClassNotFoundException | InstantiationException
            | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void registerCommands() {
        getCommand("halloween").setExecutor(new Command_Halloween());
    }

    public void reloadLocations() {
        locations.clear();
        // getKeys(false) returns only the direct child names, such as "secret0", and not their
        // x/y/z sub-keys.
        Set<String> names = cfgManager.getConfig("locs").getConfigurationSection("locations").getKeys(false);
        for(String s : names) {
            // A secret whose stored location is incomplete is put into the map with a null value.
            locations.put(s, cfgManager.getConfig("locs").getLocation("locations." + s));
        }
    }
}
