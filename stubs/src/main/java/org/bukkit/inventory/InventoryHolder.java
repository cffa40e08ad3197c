// Stand-in for the Bukkit API (not the real server).
package org.bukkit.inventory;

/**
 * Bukkit's interface requires getInventory(); this stub requires nothing.
 */
public interface InventoryHolder {
}
