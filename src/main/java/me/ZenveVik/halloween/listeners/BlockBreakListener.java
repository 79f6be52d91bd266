/*
 * Protects placed secrets from being broken. When the broken block sits at a registered secret
 * location, an admin's break deletes that secret's config entry, clears the block and rebuilds the
 * location map. For anyone else, the break is cancelled.
 */
package me.ZenveVik.halloween.listeners;

import java.util.Map;

import me.ZenveVik.halloween.main.Halloween;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {
    @EventHandler
    public void on(BlockBreakEvent e) {
        if(Halloween.getInstance().locations.containsValue(e.getBlock().getLocation())) {
            if(e.getPlayer().hasPermission("halloween.admin")) {
                String name = null;
                // The map is keyed by name, so finding the name for a location takes a linear
                // scan.
                for(Map.Entry<String, Location> entry : Halloween.getInstance().locations.entrySet()) {
                    if(entry.getValue().equals(e.getBlock().getLocation())) {
                        name = entry.getKey();
                        break;
                    }
                }
                // Setting a path to null removes it from the YAML, which deletes the whole secret,
                // including its commands and its finders.
                Halloween.getInstance().cfgManager.getConfig("locs").setValue(null, "locations." + name);
                e.getBlock().setType(Material.AIR);
                Halloween.getInstance().reloadLocations();
            } else {
                e.setCancelled(true);
            }
        }
    }
}
