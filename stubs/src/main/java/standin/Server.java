// Stand-in for a Minecraft server: loads one plug-in from its jar and plays the actions typed on standard input.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final PluginManager pluginManager = new PluginManager();
    public final World world = new World("world");
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public String getName() {
            return "console";
        }
    };
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, Block> blocks = new LinkedHashMap<>();
    private final File folder;
    private final PrintStream out;

    // The world's blocks are kept in world.txt, one "x y z TYPE" a line.
    public Server(File folder, PrintStream out) throws IOException {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
        File saved = new File(folder, "world.txt");
        for (String line : saved.exists() ? Files.readAllLines(saved.toPath()) : new ArrayList<String>()) {
            block(line).setType(Material.valueOf(line.substring(line.lastIndexOf(' ') + 1)));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.load(new File(args[0]));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.act(in.nextLine());
        }
    }

    // Loads the plug-in from its jar or classes folder as its plugin.yml says, and enables it.
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
            new InputStreamReader(loader.findResource("plugin.yml").openStream(), "UTF-8"));
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).newInstance();
        File plugins = new File(folder, "plugins");
        plugins.mkdirs();
        plugin.init(new File(plugins, description.getString("name")), loader, commands);
        plugin.onEnable();
    }

    // Prints a line without colour codes.
    public void print(String line) {
        out.println(line.replaceAll("\u00a7.", ""));
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            // Commands that no plug-in declared are only printed as run and reported as handled
            // here. A real server would run its own commands, such as give, and answer unknown
            // ones.
            print("[" + sender.getName() + " ran] /" + line.trim());
            return true;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // Hands one typed action to the plug-in as a server would.
    public void act(String line) {
        String[] words = line.trim().split(" +");
        String rest = line.trim().substring(words[0].length()).trim();
        CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
        try {
            if (words[0].equals("join") && words.length > 1) {
                players.put(words[1], new Player(words[1], rest.endsWith(" op")));
            } else if (sender == null) {
                print("[server] " + words[0] + " hasn't joined");
            } else if (rest.startsWith("/")) {
                dispatchCommand(sender, rest.substring(1));
            } else if (sender instanceof Player && rest.matches("(place|click|break)( -?\\d+){3}")) {
                act((Player) sender, words[1], rest.substring(6));
            } else {
                print("[server] can't read: " + line);
            }
        } catch (Exception e) {
            e.printStackTrace(out);
        }
    }

    private void act(Player player, String action, String at) throws Exception {
        Block block = block(at);
        ItemStack item = player.getItemInHand();
        if (action.equals("click")) {
            // Every click is played as a right click; a real server also sends left clicks.
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
            return;
        } else if (action.equals("place") && item != null) {
            // The block is set before the event, and BlockPlaceEvent can't be cancelled here as it
            // can in Bukkit.
            block.setType(item.getType() == Material.SKULL_ITEM ? Material.SKULL : item.getType());
            pluginManager.callEvent(new BlockPlaceEvent(block, player));
        } else if (action.equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                block.setType(Material.AIR);
            }
        }
        List<String> lines = new ArrayList<>();
        blocks.forEach((key, placed) -> lines.add(key + " " + placed.getType()));
        Files.write(new File(folder, "world.txt").toPath(), lines);
        print("[server] block at " + at + ": " + block.getType());
    }

    private Block block(String at) {
        String[] xyz = at.split(" ");
        int x = Integer.parseInt(xyz[0]), y = Integer.parseInt(xyz[1]), z = Integer.parseInt(xyz[2]);
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(new Location(world, x, y, z, 0, 0)));
    }
}
