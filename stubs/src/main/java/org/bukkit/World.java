// Stand-in for the Bukkit API (not the real server): one flat world, BEDROCK at y 0, STONE 1-59, DIRT 60-62, GRASS 63, AIR above.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final Map<List<Integer>, Material> changed = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public static Material flatType(int y) {
        return y == 0 ? Material.BEDROCK : y < 0 || y > 63 ? Material.AIR : y < 60 ? Material.STONE : y < 63 ? Material.DIRT : Material.GRASS;
    }

    public Material getType(int x, int y, int z) {
        return changed.getOrDefault(Arrays.asList(x, y, z), flatType(y));
    }

    public void setType(int x, int y, int z, Material type) {
        changed.put(Arrays.asList(x, y, z), type);
    }

    /** A copy of every block set since the world was made, by x, y, z. */
    public Map<List<Integer>, Material> getChanges() {
        return new HashMap<>(changed);
    }
}
