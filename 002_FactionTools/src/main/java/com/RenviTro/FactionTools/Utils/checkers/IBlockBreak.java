package com.RenviTro.FactionTools.Utils.checkers;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public abstract interface IBlockBreak
{
    public abstract boolean canBreak(Player player, Block block);
}
