/*
 * Groups the trench and tray sub-menus under the command prefix "give". The constructor appends
 * both to a static list, and the GUI, the usage text and command routing all walk that list in the
 * same order. A click on an icon is matched back to its sub-menu by item metadata and forwarded to
 * that sub-menu's clicked method.
 */
package com.RenviTro.FactionTools.GUIMenus;

import com.RenviTro.FactionTools.Utils.Lang;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class MainMenu implements ISubMenu, Listener {
    private JavaPlugin plugin;
    private Lang lang;
    private TrenchMenu trenchMenu;
    private TrayMenu trayMenu;

    public MainMenu(JavaPlugin plugin, Lang lang, TrenchMenu trenchMenu, TrayMenu trayMenu) {
        this.trenchMenu = trenchMenu;
        this.trayMenu = trayMenu;
        this.plugin = plugin;
        this.lang = lang;
        subMenus.add(trenchMenu);
        subMenus.add(trayMenu);
    }

    /**
     * Static, so every MainMenu instance shares it, and each constructor call adds two more
     * entries.
     */
    private static ArrayList<ISubMenu> subMenus = new ArrayList<>();

    @Override
    public ItemStack getItemStack() {
        return null;
    }

    @Override
    public String getPermission() {
        return null;
    }

    @Override
    public void clicked(Player player) {
        Inventory inv = Bukkit.createInventory(null, 36, lang.GUI_MAIN_MENU_NAME);
        // Icons go on every second slot from 1. A sub-menu the player may not use sends a
        // no-permission message and uses no slot, so a player with only the tray permission sees
        // its icon on slot 1.
        int count = 1;
        for(ISubMenu subMenu : MainMenu.subMenus) {
            if(!player.hasPermission(subMenu.getPermission())) {
                lang.sendMessage(player, lang.NO_PERM_MESSAGE);
                continue;
            }
            inv.setItem(count, subMenu.getItemStack());
            count += 2;
        }
        player.openInventory(inv);
    }

    @Override
    public void sent(CommandSender sender, String[] args) {
        if(args.length == 0) {
            lang.sendMessage(sender, lang.USAGE_HEADER);
                // Listing stops at the first sub-menu the sender lacks permission for, after a
                // no-permission message, so later entries and the footer are not shown.
                for (ISubMenu menu : subMenus) {
                    if (!sender.hasPermission(menu.getPermission())) {
                        lang.sendMessage(sender, lang.NO_PERM_MESSAGE);
                        return;
                    }
                    lang.sendMessage(sender, lang.USAGE_FORMAT.replace("{name}", menu.toolPrefix()).replace("{usage}", "Type to continue"));
                }
            lang.sendMessage(sender, lang.USAGE_FOOTER);
            return;
        }
        for(ISubMenu menu : subMenus) {
            System.out.println("Reached 21");
            if(menu.toolPrefix().equalsIgnoreCase(args[0])) {
                System.out.println("Reached 22");
                // Drops the matched prefix, so arguments {"tray", a, b} reach the tray sub-menu as
                // {a, b}. A first word that matches no prefix does nothing.
                menu.sent(sender, Arrays.copyOfRange(args, 1, args.length));
                System.out.println("Reached 24");
            }
        }

    }

    @Override
    public String toolPrefix() {
        return "give";
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if(e.getClickedInventory() == null) {
            return;
        }
        if(e.getClickedInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', lang.GUI_MAIN_MENU_NAME))) {
            // Cancelling keeps the icons from being taken out of the menu.
            e.setCancelled(true);
            if(e.getCurrentItem() == null) {
                return;
            }
            // Each sub-menu builds a fresh icon on every call, so the clicked item is identified
            // by equal metadata, such as its display name, rather than by identity.
            for(ISubMenu subMenu : MainMenu.subMenus) {
                if (subMenu.getItemStack().getItemMeta().equals(e.getCurrentItem().getItemMeta())) {
                    Player player = (Player) e.getWhoClicked();
                    if(!player.hasPermission(subMenu.getPermission())) {
                        return;
                    }
                    subMenu.clicked(player);
                }
            }
        }
    }
}
