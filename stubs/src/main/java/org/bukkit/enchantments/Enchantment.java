// Stand-in for the Bukkit API (not the real server): the enchantments, by their Bukkit names.
package org.bukkit.enchantments;

public enum Enchantment {
    DIG_SPEED, DURABILITY;

    public static Enchantment getByName(String name) {
        for (Enchantment enchantment : values()) {
            if (enchantment.name().equals(name)) {
                return enchantment;
            }
        }
        return null;
    }
}
