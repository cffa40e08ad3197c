/*
 * Offers every Trench tool instance in two ways. A chest GUI gives a copy of a tool's item when it
 * is clicked, and text arguments either list the tools or give a named tool to a named online
 * player. Both paths check each tool's own give-permission node. getPermission is the node
 * MainMenu checks before showing or opening this menu. The tools come from trench.getInstances()
 * each time they are needed.
 */
package com.RenviTro.FactionTools.GUIMenus;

import com.RenviTro.FactionTools.Tools.Trench;
import com.RenviTro.FactionTools.Utils.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TrenchMenu implements ISubMenu, Listener {

    private Trench trench;
    private Lang lang;

    public TrenchMenu(Trench trench, Lang lang) {
        this.lang = lang;
        this.trench = trench;
    }

    @Override
    public void clicked(Player player) {
        // count advances for every tool whether or not the player may take it, so each tool keeps
        // the slot of its position: the first is in slot 1, the second in slot 3, and an
        // unpermitted tool leaves its slot empty.
        Inventory inv = Bukkit.createInventory(null, 36, lang.GUI_TRENCH_MENU_NAME);
        int count = 1;
        for(Trench tool : trench.getInstances()) {
            if(player.hasPermission(tool.getToolGivePermissionNode())) {
                inv.setItem(count, tool.getToolItem());
            }
            count+= 2;
        }
        player.openInventory(inv);
    }

    @Override
    public ItemStack getItemStack() {
        // MainMenu tells this icon from TrayMenu's same-material icon only by ItemMeta, so this
        // display name must stay distinct.
        ItemStack item = new ItemStack(Material.DIAMOND_PICKAXE);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l[&eTrench &7Tools&8&l]"));
        item.setItemMeta(meta);
        return item;
    }

    @Override
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if(e.getClickedInventory() == null)
            return;
        // The title is compared after translating & codes, and cancelling keeps the shown tools in
        // place while a copy is added instead.
        if(e.getClickedInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', lang.GUI_TRENCH_MENU_NAME))) {
            e.setCancelled(true);
            if(e.getCurrentItem() == null)
                return;
            for(Trench tool : trench.getInstances()) {
                if(e.getCurrentItem().equals(tool.getToolItem())) {
                    // ItemStack.equals also checks amount and meta. A click without permission
                    // reports it and returns, skipping the remaining tools.
                    if(e.getWhoClicked().hasPermission(tool.getToolGivePermissionNode())) {
                        e.getWhoClicked().getInventory().addItem(tool.getToolItem());
                    } else {
                        lang.sendMessage(e.getWhoClicked(), lang.NO_PERM_MESSAGE);
                        return;
                    }
                }
            }

        }
    }

    @Override
    public void sent(CommandSender sender, String[] args) {
        // With no arguments this lists each tool name. A player lacking one tool's permission gets
        // a no-permission message, and the listing stops without the footer. The console sees all
        // tools.
        if(args.length == 0) {
            lang.sendMessage(sender, lang.USAGE_HEADER);
            for(Trench tool : trench.getInstances()) {
                if(sender instanceof Player) {
                    if (sender.hasPermission(tool.getToolGivePermissionNode())) {
                        lang.sendMessage(sender, lang.USAGE_FORMAT.replace("{name}", tool.getToolName()).replace("{usage}", "Select one of the below tools to give."));
                        continue;
                    }
                    lang.sendMessage(sender, lang.NO_PERM_MESSAGE);
                    return;
                } else {
                    lang.sendMessage(sender, lang.USAGE_FORMAT.replace("{name}", tool.getToolName()).replace("{usage}", "Select one of the below tools to give."));
                }
            }
            lang.sendMessage(sender, lang.USAGE_FOOTER);
        } else {
            for(Trench tool : trench.getInstances()) {
                if (args[0].equalsIgnoreCase(tool.getToolName())) {
                    // args[0] picks the tool, ignoring case, and args[1] names the receiving
                    // player: {"x","Bob"} gives online player Bob one x tool if the sender may
                    // give it. A tool name alone prints a usage line for {player}.
                    if (args.length >= 2) {
                        if(sender.hasPermission(tool.getToolGivePermissionNode())) {
                            Player target = Bukkit.getServer().getPlayer(args[1]);
                            // the named player may be offline or misspelled
                            if (target != null)
                                target.getInventory().addItem(tool.getToolItem());
                            // Returning here ends the search after the first matching tool,
                            // whether or not the player was found.
                            return;
                        } else {
                            lang.sendMessage(sender, lang.NO_PERM_MESSAGE);
                            return;
                        }
                    } else {
                        lang.sendMessage(sender, lang.USAGE_HEADER);
                        lang.sendMessage(sender, lang.USAGE_FORMAT.replace("{name}", "{player}").replace("{usage}", "Type the players name you want to give the tool to"));
                        lang.sendMessage(sender, lang.USAGE_FOOTER);
                    }
                }
            }
        }
    }

    @Override
    public String toolPrefix() {
        // MainMenu matches args[0] against this word and shows it in its usage list.
        return "trench";
    }

    @Override
    public String getPermission() {
        return "FactionTools.GUI.Trench";
    }
}
