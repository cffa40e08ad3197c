// Stand-in for the Bukkit API (not the real server): a player in the flat world.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends HumanEntity {
    private final World world;
    private int heldItemSlot;
    private Inventory openInventory;

    public Player(String name, World world, Collection<String> permissions) {
        super(name, permissions);
        this.world = world;
    }

    public ItemStack getItemInHand() {
        return getInventory().getItem(heldItemSlot);
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    public World getWorld() {
        return world;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        Bukkit.getServer().print("[" + getName() + "] opens " + inventory);
    }

    /**
     * This stays null until openInventory is called, whereas Bukkit returns an InventoryView, the
     * player's own inventory when nothing else is open.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }
}
