/*
 * Contract each tool menu meets so the main menu can show its icon, check its permission, route
 * commands to it by prefix and hand it clicks.
 */
package com.RenviTro.FactionTools.GUIMenus;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public interface ISubMenu {
    void clicked(Player player);

    void sent(CommandSender sender, String[] args);

    String toolPrefix();

    ItemStack getItemStack();

    void onInventoryClick(InventoryClickEvent e);

    String getPermission();
}
