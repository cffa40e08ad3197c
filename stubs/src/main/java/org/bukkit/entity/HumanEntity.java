// Stand-in for the Bukkit API (not the real server): a human with an inventory of 36 slots.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class HumanEntity extends CommandSender implements InventoryHolder {
    private final Inventory inventory = new Inventory(this, 36, "Inventory");

    public HumanEntity(String name, Collection<String> permissions) {
        super(name, permissions);
    }

    public Inventory getInventory() {
        return inventory;
    }
}
