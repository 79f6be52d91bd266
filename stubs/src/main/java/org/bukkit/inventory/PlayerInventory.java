// Stand-in for Bukkit's PlayerInventory: 36 slots, the first of them held in hand.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Nothing stacks here, and a full inventory drops the item, while Bukkit returns the
     * leftovers.
     */
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot != -1) {
            slots[slot] = item;
        }
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }
}
