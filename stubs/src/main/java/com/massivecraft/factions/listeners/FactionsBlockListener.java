// Stand-in for FactionsUUID's FactionsBlockListener (not the real one): only a chunk's claimer may build or break in it.
package com.massivecraft.factions.listeners;

import com.massivecraft.factions.FactionsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class FactionsBlockListener {
    /**
     * Ignores action and justCheck, unlike FactionsUUID.
     */
    public static boolean playerCanBuildDestroyBlock(Player player, Location location, String action, boolean justCheck) {
        FactionsPlugin factions = (FactionsPlugin) Bukkit.getServer().getPluginManager().getPlugin("Factions");
        String owner = factions.getOwner(location.getBlock().getChunk());
        return owner == null || owner.equals(player.getName());
    }
}
