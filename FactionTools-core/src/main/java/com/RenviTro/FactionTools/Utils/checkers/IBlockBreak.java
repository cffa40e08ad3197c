/*
 * Contract for checks that decide whether a player may break a given block.
 */
package com.RenviTro.FactionTools.Utils.checkers;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public interface IBlockBreak
{
    boolean canBreak(Player player, Block block);
}
