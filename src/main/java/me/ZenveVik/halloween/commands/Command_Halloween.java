/*
 * Handles `/halloween create` for admins by turning the arguments after `create` into a list of
 * commands stored as the lore of a skull item named "Halloween Secret". The joined text is split
 * on '/' so that one command line can hold several commands. Only players can use the command; the
 * console gets a refusal message. Non-admin players get `true` back with no message at all.
 */
package me.ZenveVik.halloween.commands;

import java.util.Arrays;

import me.ZenveVik.halloween.main.Halloween;
import me.ZenveVik.halloween.utils.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Command_Halloween implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("halloween.admin")) {
                // Fewer than two arguments means there is no command text yet, so only the usage
                // line is shown.
                if (args.length < 2) {
                    System.out.println(args.length);
                    player.sendMessage(Halloween.getInstance().prefix + "/halloween create <command>");
                    return true;
                }
                // The match is case-sensitive, so "Create" falls through to the usage message
                // below.
                if (args[0].equals("create")) {
                    // Only the first command word is checked for a leading '/', because that first
                    // '/' is stripped below and every later '/' acts as a separator.
                    if (!args[1].startsWith("/")) {
                        player.sendMessage(Halloween.getInstance().prefix + "/halloween create <command>");
                        player.sendMessage(Halloween.getInstance().prefix + "Commands start with a '/'");
                        return true;
                    }
                    String commands = "";
                    // The arguments are re-joined with single spaces, so each piece keeps a
                    // trailing space: ["create","/give","%player%","diamond","/say","hi"] becomes
                    // "/give %player% diamond /say hi ".
                    for (int i = 1; i < args.length; i++) {
                        commands += args[i] + " ";
                    }
                    ItemStack item = new ItemBuilder(Material.SKULL_ITEM, 1)
                        .setDurability((short) 3)
                        .setName(ChatColor.translateAlternateColorCodes('&', "&6Halloween Secret"))
                        .setLore(Arrays.asList(commands.replaceFirst("/", "").split("/")))
                        .build();
                    // The skull owner can only be set through SkullMeta, so the meta is read,
                    // changed and written back to the built item.
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    meta.setOwner("MHF_Pumpkin");
                    item.setItemMeta(meta);
                    // firstEmpty() returns -1 when no slot is free; in that case the item is not
                    // handed out and the command only reports it.
                    if (player.getInventory().firstEmpty() != -1) {
                        player.getInventory().addItem(item);
                    } else {
                        player.sendMessage(Halloween.getInstance().prefix + "Your inventory is full.");
                    }
                    return true;
                } else {
                    player.sendMessage(Halloween.getInstance().prefix + "/halloween create <command>");
                }
                return true;
            }
            return true;
        }
        sender.sendMessage(Halloween.getInstance().prefix + "You can't execute that from console.");
        return true;
    }
}
