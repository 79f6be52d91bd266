// Stand-in for Bukkit's BlockBreakEvent: a player breaks a block unless a listener cancels it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
    private boolean cancelled;

    public BlockBreakEvent(Block block, Player player) {
        super(block, player);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
