/*
 * Answers the break check by asking the loaded WorldGuard plugin.
 */
package com.RenviTro.FactionTools.Utils.checkers.check;

import com.RenviTro.FactionTools.Utils.checkers.IBlockBreak;
import com.sk89q.worldguard.bukkit.WGBukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class WorldGuard implements IBlockBreak {

    @Override
    public boolean canBreak(Player player, Block block) {
        // WorldGuard's build permission at the block's location serves as the break permission.
        return WGBukkit.getPlugin().canBuild(player, block.getLocation());
    }

}
