/*
 * Turns configured items into area-breaking tools that clear whitelisted block types around a
 * broken block, limited to a vertical band. createTool builds a separate Tray for each tool,
 * copies its settings onto it and appends it to the calling object's instances list. onBlockBreak
 * searches that list for the first tool matching the held item and the player's permission,
 * cancels the normal break and hands off to breakBlock. breakBlock scans a cube around the broken
 * block and breaks each block that is whitelisted, inside the miny..maxy band and accepted by
 * every entry in this object's breakChecks.
 */
package com.RenviTro.FactionTools.Tools;

import com.RenviTro.FactionTools.FactionTools;
import com.RenviTro.FactionTools.Utils.checkers.IBlockBreak;
import com.RenviTro.FactionTools.Utils.checkers.check.FactionUUID;
import com.RenviTro.FactionTools.Utils.checkers.check.WorldGuard;

import java.util.ArrayList;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class Tray implements Listener {

    private FactionTools plugin;
    private ItemStack toolItem;
    private String toolName;
    private String toolPermissionNode;
    private String toolGivePermissionNode;
    /**
     * Selects the breakBlock branch that also records, in a local list, each chunk in which a
     * block was broken; the blocks chosen for breaking follow the same rules in both branches.
     */
    private boolean chunk;
    /**
     * Half-width of the scanned cube, so radius r visits (2r+1)^3 positions; radius 2 visits 5 x 5
     * x 5 = 125 blocks.
     */
    private int toolRadius;
    /**
     * maxy and miny are inclusive world y bounds; with center y 64, radius 2, miny 0 and maxy 63,
     * only layers 62 and 63 of the five are scanned.
     */
    private int maxy;
    private int miny;

    /**
     * breakChecks is already an empty list here, because field initializers run before the
     * constructor body. Each Tray, including every one made by createTool, adds its own Factions
     * and WorldGuard checks based on what the plugin reports as enabled.
     */
    public Tray(FactionTools plugin) {
        this.plugin = plugin;

        System.out.println(plugin.isFacEnabled());
        if(plugin.isFacEnabled()) {
            breakChecks.add(new FactionUUID());
            System.out.println("Factions registered");
        } else {
            System.out.println("Factions not registered");
        }
        if(plugin.isWorldGuardEnabled()) {
            breakChecks.add(new WorldGuard());
            System.out.println("World Guard registered");
        } else {
            System.out.println("World Guard not registered");
        }
    }

    private ArrayList<Material> whiteList = new ArrayList<>();
    private ArrayList<IBlockBreak> breakChecks = new ArrayList<>();
    /**
     * Not static, so onBlockBreak only sees tools that were created through this same object.
     */
    private ArrayList<Tray> instances = new ArrayList<>();

    /**
     * The tool stores the caller's whiteList reference, not a copy. Nothing is validated: if maxy
     * is below miny, no layer passes and the tool breaks nothing.
     */
    public void createTool(final int maxy, final int miny, final ArrayList<Material> whiteList, final ItemStack toolItem, final String toolName, final String toolPermissionNode, final int toolRadius, final String toolGivePermissionNode, final boolean chunk) {
        final Tray tray = new Tray(plugin);
        tray.maxy = maxy;
        tray.miny = miny;
        System.out.println(maxy + ", " + miny);
        tray.toolItem = toolItem;
        tray.toolName = toolName;
        tray.toolRadius = toolRadius;
        tray.toolPermissionNode = toolPermissionNode;
        tray.toolGivePermissionNode = toolGivePermissionNode;
        tray.chunk = chunk;
        tray.whiteList = whiteList;
        instances.add(tray);
    }

    @EventHandler
    public void onBlockBreak(final BlockBreakEvent e) {
        final Player player = e.getPlayer();
        // An empty hand returns before any tool lookup.
        if (e.getPlayer().getItemInHand() == null || e.getPlayer().getItemInHand().getType() == Material.AIR) return;

        for (final Tray tool : instances) {
            // The first tool in creation order whose item equals the held stack under Bukkit
            // ItemStack equality (type, amount and meta) and whose permission the player holds is
            // used; later matches are ignored.
            if (player.getItemInHand().equals(tool.getToolItem()) && player.hasPermission(tool.getToolPermissionNode())) {

                // Cancelling stops the vanilla break of the clicked block; that block is still
                // inside the scanned cube, so breakBlock breaks it only if it passes the same
                // rules.
                e.setCancelled(true);
                breakBlock(tool, player, e.getBlock());
                return;
            }
        }

    }

    // Breaks every whitelisted block in the radius that lies within the tool's y range and passes all break checks
    private void breakBlock(final Tray tool, final Player player, final Block center) {

        if(tool.isChunk()) {

            final World world = player.getWorld();
            // Fills as blocks are broken. A block in a listed chunk takes the first branch, which
            // applies the same checks without adding the chunk again.
            final ArrayList<Chunk> allowedChunks = new ArrayList<>();
            for (int x = center.getX() - tool.getToolRadius(); x <= tool.getToolRadius() + center.getX(); x++) {
                for (int y = center.getY() - tool.getToolRadius(); y <= tool.getToolRadius() + center.getY(); y++) {
                    if (y >= tool.miny && y <= tool.maxy) {
                        for (int z = center.getZ() - tool.getToolRadius(); z <= tool.getToolRadius() + center.getZ(); z++) {
                            final Block block = world.getBlockAt(x, y, z);
                            boolean testing;
                            if (allowedChunks.contains(block.getChunk())) {
                                testing = true;
                                // Every check runs without short-circuiting; a single false result
                                // leaves testing false and stops the block from being broken.
                                for (final IBlockBreak breaker : breakChecks) {
                                    if (breaker.canBreak(player, block) == false) testing = false;
                                }
                                // A block breaks when its type equals any entry. An empty
                                // whitelist breaks nothing.
                                for (Material item : tool.getWhiteList()) {
                                    if (block.getType() == item && testing) block.breakNaturally();
                                }
                            } else {
                                testing = true;
                                for (final IBlockBreak breaker : breakChecks) {
                                    if (breaker.canBreak(player, block) == false) testing = false;
                                }
                                for (Material item : tool.getWhiteList()) {
                                    if (block.getType() == item && testing) {
                                        allowedChunks.add(block.getChunk());
                                        block.breakNaturally();
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {

            final World world = player.getWorld();
            boolean testing;
            // Same cube and y band as the chunk branch, with no chunk tracking.
            for (int x = center.getX() - tool.getToolRadius(); x <= tool.getToolRadius() + center.getX(); x++) {
                for (int y = center.getY() - tool.getToolRadius(); y <= tool.getToolRadius() + center.getY(); y++) {
                    if (y >= tool.miny && y <= tool.maxy) {
                        for (int z = center.getZ() - tool.getToolRadius(); z <= tool.getToolRadius() + center.getZ(); z++) {
                            final Block block = world.getBlockAt(x, y, z);
                            testing = true;
                            for (final IBlockBreak breaker : breakChecks) {
                                if (breaker.canBreak(player, block) == false) testing = false;
                            }
                            for (Material item : tool.getWhiteList()) {
                                if (block.getType() == item && testing) block.breakNaturally();
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the live list, so callers that change it change the set of tools onBlockBreak can
     * match.
     */
    public ArrayList<Tray> getInstances() {
        return instances;
    }

    public ItemStack getToolItem() {
        return toolItem;
    }

    public String getToolName() {
        return toolName;
    }

    public String getToolPermissionNode() {
        return toolPermissionNode;
    }

    public String getToolGivePermissionNode() {
        return toolGivePermissionNode;
    }

    public int getToolRadius() {
        return toolRadius;
    }

    public boolean isChunk() {
        return chunk;
    }

    public ArrayList<Material> getWhiteList() {
        return whiteList;
    }
}
