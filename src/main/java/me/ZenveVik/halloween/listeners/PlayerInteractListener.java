/*
 * Reacts to right-clicks on skull blocks registered as secrets. It finds the secret's name by
 * location and checks the secret's `foundby` UUID list in the `locs` config. A first-time finder
 * is recorded and announced to the server. Then each of the secret's stored commands runs as the
 * console, so each player can trigger a given secret only once.
 */
package me.ZenveVik.halloween.listeners;

import java.util.List;
import java.util.Map;

import me.ZenveVik.halloween.main.Halloween;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener {
    @EventHandler
    public void on(PlayerInteractEvent e) {
        // The action is checked first because only RIGHT_CLICK_BLOCK guarantees getClickedBlock()
        // is non-null for the calls that follow.
        if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock().getType().equals(Material.SKULL) && Halloween.getInstance().locations.containsValue(e.getClickedBlock().getLocation())) {
            String name = null;
            for (Map.Entry<String, Location> entry : Halloween.getInstance().locations.entrySet()) {
                if (entry.getValue().equals(e.getClickedBlock().getLocation())) {
                    name = entry.getKey();
                    break;
                }
            }
            if(Halloween.getInstance().cfgManager.getConfig("locs").getStringList("locations." + name + ".foundby").contains(e.getPlayer().getUniqueId().toString())) {
                e.getPlayer().sendMessage(Halloween.getInstance().prefix + "You have already found this secret.");
                return;
            }
            // getStringList returns an empty list when the path is missing, so the first finder
            // starts a new list; the change only lasts once setValue writes it back.
            List<String> found = Halloween.getInstance().cfgManager.getConfig("locs").getStringList("locations." + name + ".foundby");
            found.add(e.getPlayer().getUniqueId().toString());
            // The finder is saved before the commands run, so a second click is already rejected.
            Halloween.getInstance().cfgManager.getConfig("locs").setValue(found, "locations." + name + ".foundby");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Halloween.getInstance().prefix + "&e" + e.getPlayer().getName() + " &afound a secret!"));
            List<String> commands = Halloween.getInstance().cfgManager.getConfig("locs").getStringList("locations." + name + ".commands");
            commands.stream().forEach(s -> {
                // Every %player% is replaced with the finder's name, so "give %player% diamond "
                // from player Steve runs as "give Steve diamond ".
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replaceAll("%player%", e.getPlayer().getName()));
            });
        }
    }
}
