// Stand-in for the Bukkit API (not the real server): a player clicks a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Inventory clickedInventory;
    private final ItemStack currentItem;
    private final HumanEntity whoClicked;
    private boolean cancelled;

    public InventoryClickEvent(Inventory clickedInventory, ItemStack currentItem, HumanEntity whoClicked) {
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
        this.whoClicked = whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    /**
     * Unlike Bukkit, the stub has no isCancelled, so cancelling a click stops nothing.
     */
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
