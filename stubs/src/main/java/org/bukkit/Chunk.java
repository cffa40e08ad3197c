// Stand-in for the Bukkit API (not the real server): a 16x16 column of the world, equal by world and coordinates.
package org.bukkit;

import java.util.Objects;

public class Chunk {
    private final World world;
    private final int x;
    private final int z;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Chunk && ((Chunk) other).world == world && ((Chunk) other).x == x && ((Chunk) other).z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x, z);
    }
}
