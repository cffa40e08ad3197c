// Stand-in for the WorldGuard plug-in (not the real one): protected boxes, in which no player may build or break.
package com.sk89q.worldguard.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    private final List<int[]> regions = new ArrayList<>();

    public void protect(int x1, int y1, int z1, int x2, int y2, int z2) {
        regions.add(new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)});
    }

    /**
     * The player is ignored, so every box refuses everyone. WorldGuard lets region members and
     * players with bypass rights build.
     */
    public boolean canBuild(Player player, Location location) {
        Block block = location.getBlock();
        for (int[] box : regions) {
            if (block.getX() >= box[0] && block.getY() >= box[1] && block.getZ() >= box[2]
                    && block.getX() <= box[3] && block.getY() <= box[4] && block.getZ() <= box[5]) {
                return false;
            }
        }
        return true;
    }
}
