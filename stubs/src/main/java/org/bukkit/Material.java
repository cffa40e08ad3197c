// Stand-in for the Bukkit API (not the real server): the materials the plug-in, its default configs and the flat world use.
package org.bukkit;

public enum Material {
    AIR, GRASS, DIRT, STONE, BEDROCK, DIAMOND_PICKAXE, GOLD_PICKAXE;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
