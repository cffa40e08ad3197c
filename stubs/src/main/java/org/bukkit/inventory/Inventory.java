// Stand-in for the Bukkit API (not the real server): a titled inventory of slots.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** Puts a copy of the item in the first empty slot; a full inventory takes nothing. */
    public void addItem(ItemStack item) {
        // Unlike Bukkit, this never merges into a matching stack and reports no leftovers.
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                items[slot] = item.clone();
                if (holder instanceof HumanEntity) {
                    Bukkit.getServer().print("[" + ((HumanEntity) holder).getName() + "] gets " + item);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("\"" + title + "\":");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(' ').append(slot).append('=').append(items[slot]);
            }
        }
        return text.toString();
    }
}
