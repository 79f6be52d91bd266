// Stand-in for Bukkit's BlockPlaceEvent: a player placed the item in hand as a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent {
    public BlockPlaceEvent(Block block, Player player) {
        super(block, player);
    }

    public ItemStack getItemInHand() {
        return getPlayer().getItemInHand();
    }
}
