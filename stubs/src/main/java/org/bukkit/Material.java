// Stand-in for Bukkit's Material: the kinds of item and block the plug-in names.
package org.bukkit;

public enum Material {
    /**
     * Only three values here; Bukkit's Material has many more.
     */
    SKULL_ITEM, SKULL, AIR
}
