// Stand-in for the Bukkit API (not the real server): the position of a block in the flat world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final Block block;

    public Location(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
