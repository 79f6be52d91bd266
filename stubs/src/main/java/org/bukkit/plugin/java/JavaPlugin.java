// Stand-in for Bukkit's JavaPlugin: the stand-in server hands it its folder, class loader and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private File dataFolder;
    private ClassLoader classLoader;
    private Map<String, PluginCommand> commands;

    public final void init(File dataFolder, ClassLoader classLoader, Map<String, PluginCommand> commands) {
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    protected final ClassLoader getClassLoader() {
        return classLoader;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    // Copies a resource bundled in the plug-in into its data folder.
    public void saveResource(String path, boolean replace) {
        // No folders are made here, unlike Bukkit, which first creates any missing parent folders.
        File to = new File(dataFolder, path);
        // The existing file is kept silently here; Bukkit logs a warning.
        if (!replace && to.exists()) {
            return;
        }
        try (InputStream in = classLoader.getResourceAsStream(path)) {
            Files.copy(in, to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
