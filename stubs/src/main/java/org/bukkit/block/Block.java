// Stand-in for the Bukkit API (not the real server): a block of the flat world.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Chunk getChunk() {
        return new Chunk(world, x >> 4, z >> 4);
    }

    public Material getType() {
        return world.getType(x, y, z);
    }

    /**
     * This always returns true and drops nothing, whereas Bukkit drops the block's items and
     * returns false for air.
     */
    public boolean breakNaturally() {
        world.setType(x, y, z, Material.AIR);
        return true;
    }

    public Location getLocation() {
        return new Location(this);
    }
}
