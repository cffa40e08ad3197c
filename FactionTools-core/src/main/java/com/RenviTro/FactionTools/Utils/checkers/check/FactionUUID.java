/*
 * Answers the break check by asking the Factions plugin's block listener.
 */
package com.RenviTro.FactionTools.Utils.checkers.check;

import com.RenviTro.FactionTools.Utils.checkers.IBlockBreak;
import com.massivecraft.factions.listeners.FactionsBlockListener;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class FactionUUID implements IBlockBreak {

    @Override
    public boolean canBreak(Player player, Block block) {
        // Only the block's location is passed, tagged with the action name "break", and the
        // Factions result is returned unchanged.
        return FactionsBlockListener.playerCanBuildDestroyBlock(player, block.getLocation(), "break", true);
    }

}
