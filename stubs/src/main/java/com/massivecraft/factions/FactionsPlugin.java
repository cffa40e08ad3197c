// Stand-in for the FactionsUUID plug-in (not the real one): chunks claimed by players.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class FactionsPlugin extends JavaPlugin {
    private final Map<Chunk, String> claims = new HashMap<>();

    public void claim(Player player, Chunk chunk) {
        claims.put(chunk, player.getName());
    }

    /** The name of the player who claimed the chunk, or null for the wilderness. */
    public String getOwner(Chunk chunk) {
        return claims.get(chunk);
    }
}
