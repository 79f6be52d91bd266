package me.ZenveVik.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import me.ZenveVik.halloween.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

// Starts the plug-in from its classes folder on the stand-in server and plays what its users do.
public class HalloweenTest {
    /**
     * Steve creates a secret with two commands, each starting with '/'. LORE is the lore the item
     * should then carry: each command without its slash, with a trailing space and %player% left
     * unfilled.
     */
    private static final String CREATE = "Steve /halloween create /give %player% diamond /say hi";
    private static final List<String> LORE = Arrays.asList("give %player% diamond ", "say hi ");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Every line the server prints lands here, because start hands it this stream with auto-flush
     * on.
     */
    private ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    private void start() throws Exception {
        // The constructor also makes this server the one Bukkit's static calls reach, so a second
        // start replaces the first.
        server = new Server(folder.getRoot(), new PrintStream(output, true));
        // load reads plugin.yml from this folder, so the plug-in must be compiled before the tests
        // run.
        server.load(new File("target/classes"));
        // Steve is an operator and Alex is not; in the stub, every permission check answers with
        // that flag.
        server.act("join Steve op");
        server.act("join Alex");
    }

    // Plays the actions and returns what they printed.
    private String act(String... lines) {
        // Clearing first means the returned text holds only the lines these actions printed.
        output.reset();
        Arrays.stream(lines).forEach(server::act);
        return output.toString();
    }

    private Player player(String name) {
        // Gives null for a name that hasn't joined.
        return server.players.get(name);
    }

    private YamlConfiguration locs() {
        // The file is read again on each call, so a test sees what the plug-in saved last.
        return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "plugins/Halloween/locs.yml"));
    }

    @Test
    public void startLoadsLocsAndSetsTheCommand() throws Exception {
        start();
        assertTrue(output.toString().contains("[console] [Halloween] Plugin and locations loaded!"));
        assertTrue(locs().isConfigurationSection("locations"));
        assertTrue(act("console /halloween create /a").contains("You can't execute that from console."));
    }

    @Test
    public void createGivesThePumpkinSkull() throws Exception {
        start();
        act(CREATE);
        ItemStack item = player("Steve").getItemInHand();
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        // All five parts are compared as one list, so a failure shows every mismatch at once.
        assertEquals(Arrays.asList(Material.SKULL_ITEM, (short) 3, "MHF_Pumpkin", "\u00a76Halloween Secret", LORE),
            Arrays.asList(item.getType(), item.getDurability(), meta.getOwner(), meta.getDisplayName(), meta.getLore()));
    }

    @Test
    public void placeSavesTheSecret() throws Exception {
        start();
        assertTrue(act(CREATE, "Steve place 1 64 2").contains("block at 1 64 2: SKULL"));
        YamlConfiguration locs = locs();
        String at = "locations.secret0.";
        // The first secret is saved under the key secret0.
        assertEquals("[secret0]", locs.getConfigurationSection("locations").getKeys(false).toString());
        // The coordinates come back from YAML as doubles, so 1 is read as 1.0.
        assertEquals(Arrays.asList(1.0, 64.0, 2.0, "world", LORE), Arrays.asList(locs.get(at + "x"),
            locs.get(at + "y"), locs.get(at + "z"), locs.get(at + "world"), locs.getStringList(at + "commands")));
    }

    @Test
    public void findRunsTheCommandsOnce() throws Exception {
        start();
        act(CREATE, "Steve place 1 64 2");
        String found = act("Alex click 1 64 2");
        assertTrue(found.contains("[Steve] [Halloween] Alex found a secret!"));
        assertTrue(found.contains("[console ran] /give Alex diamond\n[console ran] /say hi"));
        assertEquals(Arrays.asList(player("Alex").getUniqueId().toString()), locs().getStringList("locations.secret0.foundby"));
        String again = act("Alex click 1 64 2");
        assertTrue(again.contains("[Alex] [Halloween] You have already found this secret."));
        // "ran]" would match either command line, so neither command ran a second time.
        assertFalse(again.contains("ran]"));
    }

    @Test
    public void onlyAdminsBreakSecrets() throws Exception {
        start();
        act(CREATE, "Steve place 1 64 2");
        // Alex's break is cancelled, so the skull is still there and the secret is still saved.
        assertTrue(act("Alex break 1 64 2").contains("block at 1 64 2: SKULL"));
        assertTrue(locs().isConfigurationSection("locations.secret0"));
        assertTrue(act("Steve break 1 64 2").contains("block at 1 64 2: AIR"));
        assertFalse(locs().isConfigurationSection("locations.secret0"));
    }

    @Test
    public void secretsOutliveARestart() throws Exception {
        start();
        // The second start reads world.txt and locs.yml from the same folder; breaking 3 64 2 then
        // removing secret1 shows that the numbering survived the restart.
        act(CREATE, "Steve place 1 64 2", "Steve place 3 64 2");
        start();
        assertTrue(act("Alex click 1 64 2").contains("[console ran] /give Alex diamond"));
        act("Steve break 3 64 2");
        assertFalse(locs().isConfigurationSection("locations.secret1"));
    }

    @Test
    public void createAnswersMistakes() throws Exception {
        start();
        String usage = "[Steve] [Halloween] /halloween create <command>";
        assertTrue(act("Steve /halloween create").contains(usage));
        assertTrue(act("Steve /halloween list /a").contains(usage));
        assertTrue(act("Steve /halloween create a").contains(usage + "\n[Steve] [Halloween] Commands start with a '/'"));
        // Alex is not an operator and gets no reply at all, not even the usage line, and no item.
        assertEquals("", act("Alex /halloween create /a"));
        assertNull(player("Alex").getItemInHand());
        // Thirty-six items fill every slot of the stub inventory, so the skull from the next
        // create has no room.
        for (int i = 0; i < 36; i++) {
            player("Steve").getInventory().addItem(new ItemStack(Material.SKULL_ITEM, 1));
        }
        assertTrue(act(CREATE).contains("[Steve] [Halloween] Your inventory is full."));
    }

    @Test
    public void onlyAdminsPlacingSecretsRegisterThem() throws Exception {
        start();
        act(CREATE, "join Sam op");
        // Alex holds the real secret but isn't an operator. Sam is an operator, but his skull has
        // only the lore and no name or owner. Neither placement may be saved.
        player("Alex").getInventory().addItem(player("Steve").getItemInHand());
        player("Sam").getInventory().addItem(new ItemBuilder(Material.SKULL_ITEM, 1).setLore(LORE).build());
        assertTrue(act("Alex place 1 64 2", "Sam place 3 64 2").contains("block at 3 64 2: SKULL"));
        assertTrue(locs().getConfigurationSection("locations").getKeys(false).isEmpty());
    }

    @Test
    public void aNewSecretNeverOverwritesAnother() throws Exception {
        start();
        // Once secret0 is broken, only secret1 is left. A name made from the count of one would be
        // secret1 and overwrite it, so the next secret must be secret2.
        act(CREATE, "Steve place 1 64 2", "Steve place 3 64 2", "Steve break 1 64 2", "Steve place 5 64 2");
        assertEquals(Arrays.asList(3.0, 5.0), Arrays.asList(locs().get("locations.secret1.x"), locs().get("locations.secret2.x")));
    }
}
