package me.ZenveVik.halloween.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Builds an item step by step; name and lore go into its meta when it is built.
public class ItemBuilder {

    private ItemStack item;
    private ItemMeta meta;

    public ItemBuilder(Material material, int amount) {
        item = new ItemStack(material, amount);
        // Read once; name and lore reach the item only when build() sets this meta back.
        meta = item.getItemMeta();
    }

    public ItemBuilder setDurability(short durability) {
        item.setDurability(durability);
        return this;
    }

    public ItemBuilder setName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(List<String> lore) {
        meta.setLore(lore);
        return this;
    }

    /**
     * Returns the same stack on every call, so building twice hands out one shared item.
     */
    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
