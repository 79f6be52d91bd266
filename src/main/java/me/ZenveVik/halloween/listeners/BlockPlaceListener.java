package me.ZenveVik.halloween.listeners;

import me.ZenveVik.halloween.main.Halloween;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {
    @EventHandler
    public void on(BlockPlaceEvent e) {
        if(e.getPlayer().hasPermission("halloween.admin")) {
            // A placed block counts as a secret only if its display name matches the name given in
            // the create command, colour codes included.
            if(e.getItemInHand() != null && e.getItemInHand().hasItemMeta() && ChatColor.translateAlternateColorCodes('&', "&6Halloween Secret").equals(e.getItemInHand().getItemMeta().getDisplayName())) {
                // Starts at the current count so names are usually sequential; after a deletion,
                // "secretN" may be taken, hence the loop.
                int size = Halloween.getInstance().locations.size();
                // skip names still in use after a secret was removed
                while (Halloween.getInstance().locations.containsKey("secret" + size)) {
                    size++;
                }
                Halloween.getInstance().cfgManager.getConfig("locs").saveLocation(e.getBlock().getLocation(), "locations.secret" + size);
                // Lore from the placed item becomes the command list run when the secret is found.
                Halloween.getInstance().cfgManager.getConfig("locs").setValue(e.getItemInHand().getItemMeta().getLore(), "locations.secret" + size + ".commands");
                Halloween.getInstance().reloadLocations();
            }
        }
    }
}
