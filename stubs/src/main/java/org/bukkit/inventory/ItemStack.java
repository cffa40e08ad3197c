// Stand-in for the Bukkit API (not the real server): an item, equal by type, amount and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount = 1;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        // This gives a copy even for AIR, where Bukkit's getItemMeta returns null.
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        // This always returns true and throws on null, whereas Bukkit clears the meta on null.
        this.meta = meta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && ((ItemStack) other).type == type && ((ItemStack) other).amount == amount && ((ItemStack) other).meta.equals(meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }

    @Override
    public String toString() {
        return type + " \"" + (meta.getDisplayName() == null ? "" : meta.getDisplayName()) + "\"";
    }
}
