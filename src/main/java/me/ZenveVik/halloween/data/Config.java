/*
 * Wraps one YAML file in the plugin's data folder and keeps its contents in memory after loading
 * them once. Every setValue writes the whole file to disk straight away, so saveLocation causes
 * six separate saves. A Location is stored as six sub-keys: x, y, z, pitch, yaw and world.
 * getLocation reads those sub-keys back and returns null when the section or any key is missing.
 */
package me.ZenveVik.halloween.data;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.ZenveVik.halloween.main.Halloween;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    private FileConfiguration cfg;
    private File file;

    /**
     * The name is given without an extension; on first run the jar's bundled name.yml is copied
     * out before loading.
     */
    public Config(String name) {
        this.file = new File(Halloween.getInstance().getDataFolder(), name + ".yml");
        if (!file.exists()) {
            Halloween.getInstance().saveResource(name + ".yml", false);
        }
        // The file is read only here, so edits made to it on disk later are not picked up by this
        // object.
        cfg = YamlConfiguration.loadConfiguration(file);
    }

    public void saveLocation(Location loc, String path) {
        double x, y, z;
        float pitch, yaw;
        String world;
        x = loc.getX();
        y = loc.getY();
        z = loc.getZ();
        pitch = loc.getPitch();
        yaw = loc.getYaw();
        // Only the world's name is stored, and loc.getWorld() must be non-null for this to work.
        world = loc.getWorld().getName();
        setValue(x, path + ".x");
        setValue(y, path + ".y");
        setValue(z, path + ".z");
        setValue(pitch, path + ".pitch");
        setValue(yaw, path + ".yaw");
        setValue(world, path + ".world");
    }

    public Location getLocation(String path) {
        if(cfg.isConfigurationSection(path)){
            if(getValue(path + ".x") == null || getValue(path + ".y") == null || getValue(path + ".z") == null || getValue(path + ".pitch") == null || getValue(path + ".yaw") == null || getValue(path + ".world") == null){
                return null;
            }
            double x, y, z;
            float pitch, yaw;
            String world;
            x = (double) getValue(path+".x");
            y = (double) getValue(path+".y");
            z = (double) getValue(path+".z");
            // Pitch and yaw are converted through a string, so they parse whether YAML hands back
            // a Float or a Double.
            pitch = Float.valueOf(String.valueOf(getValue(path+".pitch")));
            yaw = Float.valueOf(String.valueOf(getValue(path+".yaw")));
            world = (String) getValue(path+".world");
            // Bukkit.getWorld gives null for a name with no loaded world, and the Location is then
            // built with a null world. The constructor takes yaw before pitch.
            return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
        }
        return null;
    }

    public void setValue(Object value, String path) {
        cfg.set(path, value);
        // Saving on every set keeps the disk copy in step with memory, at the cost of one file
        // write per call.
        save();
    }

    public Object getValue(String path) {
        return cfg.get(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        if(cfg.getConfigurationSection(path) != null)
            return cfg.getConfigurationSection(path);
        return null;
    }

    public boolean isConfigurationSection(String path){
        return cfg.isConfigurationSection(path);
    }

    public List<String> getStringList(String path) {
        return cfg.getStringList(path);
    }

    public void save() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            // An IO failure is only printed, and the in-memory value keeps the change.
            e.printStackTrace();
        }
    }
}
