/*
 * Plugin entry point: on enable it loads four YAML files, reads the Debug flag and checks whether
 * Factions and WorldGuard are present and enabled. It then builds trench and tray tools from each
 * file's tools section and wires up the menus, the tools command and the event listeners. Call
 * order matters: createTools must fill trench and tray before setupCommands passes them to the
 * menus, and setupEvents registers menus that setupCommands creates.
 */
package com.RenviTro.FactionTools;

import com.RenviTro.FactionTools.Commands.CommandHandler;
import com.RenviTro.FactionTools.GUIMenus.MainMenu;
import com.RenviTro.FactionTools.GUIMenus.TrayMenu;
import com.RenviTro.FactionTools.GUIMenus.TrenchMenu;
import com.RenviTro.FactionTools.Tools.Tray;
import com.RenviTro.FactionTools.Tools.Trench;
import com.RenviTro.FactionTools.Utils.Lang;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class FactionTools extends JavaPlugin {

    private Config langFile;
    private Config configFile;
    private Config trenchFile;
    private Config trayFile;

    private Lang lang;

    private boolean Debug;

    private Trench trench;
    private Tray tray;

    private MainMenu mainGUIMenu;
    private TrenchMenu trenchGUIMenu;
    private TrayMenu trayGUIMenu;

    private boolean facEnabled;
    private boolean worldGuardEnabled;

    @Override
    public void onEnable() {
        langFile = new Config(this, "lang.yml");
        configFile = new Config(this, "config.yml");
        trenchFile = new Config(this, "trench.yml");
        trayFile = new Config(this, "tray.yml");

        // Read before Lang is built because Lang receives it; a missing key reads as false.
        Debug = configFile.getConfig().getBoolean("Debug");

        lang = new Lang(this,langFile,Debug);

        Plugin factions = getServer().getPluginManager().getPlugin("Factions");
        // An installed but disabled plugin counts as absent.
        facEnabled = factions != null && factions.isEnabled();

        Plugin WorldGuard = getServer().getPluginManager().getPlugin("WorldGuard");
        worldGuardEnabled = WorldGuard != null && WorldGuard.isEnabled();

        System.out.println(facEnabled);
        createTools();
        setupCommands();
        setupEvents();

    }

    /**
     * For each tool entry, builds the display item from the Material, DisplayName, Lores,
     * Unbreaking and Enchants keys, with & color codes translated. It also collects the material
     * list and registers the tool. The edited meta must be set back on the item, because
     * getItemMeta returns a copy.
     */
    private void createTools(){
        trench = new Trench(this);
        ConfigurationSection trenchTools = trenchFile.getConfig().getConfigurationSection("tools");
        // getKeys(false) lists only direct children, so a key basic is read from
        // tools.basic.Material, tools.basic.Radius and so on.
        for(String tool : trenchTools.getKeys(false)){
            // The Material value must be the exact enum constant name, such as DIAMOND_PICKAXE.
            ItemStack item = new ItemStack(Material.getMaterial(trenchFile.getConfig().getString("tools."+tool+".Material")));
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',trenchFile.getConfig().getString("tools."+tool+".DisplayName")));
            List<String> lore = new ArrayList<>();
            for(String str : trenchFile.getConfig().getStringList("tools."+tool+".Lores")){
                lore.add(ChatColor.translateAlternateColorCodes('&',str));
            }

            meta.setLore(lore);
            meta.spigot().setUnbreakable(trenchFile.getConfig().getBoolean("tools."+tool+".Unbreaking"));
            ArrayList<Material> blackList = new ArrayList<>();
            for(String st : trenchFile.getConfig().getStringList("tools."+tool+".Blacklist")){
                // Material.valueOf needs exact constant names and throws IllegalArgumentException
                // for any other entry.
                blackList.add(Material.valueOf(st));
            }

            for(String st : trenchFile.getConfig().getStringList("tools."+tool+".Enchants")){
                // Each entry is NAME:LEVEL; DIG_SPEED:5 splits into the enchantment DIG_SPEED and
                // level 5, and true allows levels above the normal maximum.
                String[] stSplit = st.split(":");

                meta.addEnchant(Enchantment.getByName(stSplit[0]), Integer.valueOf(stSplit[1]), true);
            }

            item.setItemMeta(meta);
            // Trench tools take a blacklist; arguments are blacklist, item, name, use permission,
            // radius, give permission, chunk flag.
            trench.createTool(blackList, item,trenchFile.getConfig().getString("tools."+tool+".ToolName"), trenchFile.getConfig().getString("tools."+tool+".ToolPermission"), trenchFile.getConfig().getInt("tools."+tool+".Radius"),  trenchFile.getConfig().getString("tools."+tool+".GivePermission"), trenchFile.getConfig().getBoolean("tools."+tool+".checkByChunk"));
        }
        tray = new Tray(this);
        ConfigurationSection trayTools = trayFile.getConfig().getConfigurationSection("tools");
        for(String tool : trayTools.getKeys(false)){
            ItemStack item = new ItemStack(Material.getMaterial(trayFile.getConfig().getString("tools."+tool+".Material")));
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',trayFile.getConfig().getString("tools."+tool+".DisplayName")));
            List<String> lore = new ArrayList<>();
            for(String str : trayFile.getConfig().getStringList("tools."+tool+".Lores")){
                lore.add(ChatColor.translateAlternateColorCodes('&',str));
            }
            meta.setLore(lore);
            meta.spigot().setUnbreakable(trayFile.getConfig().getBoolean("tools."+tool+".Unbreaking"));
            ArrayList<Material> whiteList = new ArrayList<>();
            for(String st : trayFile.getConfig().getStringList("tools."+tool+".Whitelist")){
                whiteList.add(Material.valueOf(st));
            }
            for(String st : trayFile.getConfig().getStringList("tools."+tool+".Enchants")){
                String[] stSplit = st.split(":");
                meta.addEnchant(Enchantment.getByName(stSplit[0]), Integer.valueOf(stSplit[1]), true);
            }
            item.setItemMeta(meta);
            // Tray tools also take MaxY then MinY first, and a whitelist in place of the
            // blacklist.
            tray.createTool(trayFile.getConfig().getInt("tools."+tool+".MaxY"),trayFile.getConfig().getInt("tools."+tool+".MinY"), whiteList, item,trayFile.getConfig().getString("tools."+tool+".ToolName"), trayFile.getConfig().getString("tools."+tool+".ToolPermission"), trayFile.getConfig().getInt("tools."+tool+".Radius"),  trayFile.getConfig().getString("tools."+tool+".GivePermission"), trayFile.getConfig().getBoolean("tools."+tool+".checkByChunk"));

        }
    }

    private void setupEvents(){
        // Menus and tools are registered as Bukkit listeners, so all five must already exist,
        // which onEnable's call order ensures.
        getServer().getPluginManager().registerEvents(mainGUIMenu, this);
        getServer().getPluginManager().registerEvents(trenchGUIMenu, this);
        getServer().getPluginManager().registerEvents(trayGUIMenu, this);
        getServer().getPluginManager().registerEvents(trench, this);
        getServer().getPluginManager().registerEvents(tray, this);
    }

    private void setupCommands(){
        // Submenus are built first because MainMenu takes both.
        trenchGUIMenu = new TrenchMenu(trench,lang);
        trayGUIMenu = new TrayMenu(tray,lang);
        mainGUIMenu = new MainMenu(this , lang, trenchGUIMenu,trayGUIMenu);
        // Requires a tools command declared in plugin.yml, since getCommand returns null
        // otherwise.
        this.getCommand("tools").setExecutor(new CommandHandler(this,lang, mainGUIMenu));
    }


    @Override
    public void onDisable() {
    }

    /**
     * Set once in onEnable; later enabling or disabling of Factions or WorldGuard does not change
     * it.
     */
    public boolean isFacEnabled() {
        return facEnabled;
    }

    public boolean isWorldGuardEnabled() {
        return worldGuardEnabled;
    }
}
