/*
 * Loads message strings from a language config once, in the constructor, into public fields that
 * other code reads directly. The no-permission text is shaped by the debug flag. GUI menu names
 * are colour-translated at load time, while the usage and console strings stay raw and are
 * translated when passed through sendMessage.
 */
package com.RenviTro.FactionTools.Utils;

import com.RenviTro.FactionTools.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Lang {

    private JavaPlugin plugin;
    private Config langConfig;

    /**
     * Public and mutable, and set only once at construction, so later changes to the config are
     * not picked up.
     */
    public String NO_PERM_MESSAGE;
    public String NOT_EXE_BY_CONSOLE;
    public String USAGE_HEADER;
    public String USAGE_FORMAT;
    public String USAGE_FOOTER;
    public String GUI_MAIN_MENU_NAME;
    public String GUI_TRENCH_MENU_NAME;
    public String GUI_TRAY_MENU_NAME;
    public boolean isDebug;

    public Lang(final JavaPlugin plugin, final Config langConfig, boolean debug) {
        this.plugin = plugin;
        this.langConfig = langConfig;
        this.isDebug = debug;
        // The noPermMessage text must contain "{}" to take a value: "No permission{}" becomes "No
        // permission {perm}" in debug mode and "No permission" otherwise, and a message without
        // "{}" is left unchanged.
        if(debug) NO_PERM_MESSAGE = langConfig.getConfig().getString("noPermMessage").replace("{}", " {perm}");
        else NO_PERM_MESSAGE = langConfig.getConfig().getString("noPermMessage").replace("{}", "");
        NOT_EXE_BY_CONSOLE = langConfig.getConfig().getString("notExecutableByConsole");
        USAGE_HEADER = langConfig.getConfig().getString("usage.header");
        USAGE_FORMAT = langConfig.getConfig().getString("usage.format");
        USAGE_FOOTER = langConfig.getConfig().getString("usage.footer");
        // Translated once here because menu titles are used as given, not sent through
        // sendMessage.
        GUI_MAIN_MENU_NAME = ChatColor.translateAlternateColorCodes('&', langConfig.getConfig().getString("gui.MainMenuName"));
        GUI_TRENCH_MENU_NAME = ChatColor.translateAlternateColorCodes('&', langConfig.getConfig().getString("gui.TrenchMenuName"));
        GUI_TRAY_MENU_NAME = ChatColor.translateAlternateColorCodes('&', langConfig.getConfig().getString("gui.TrayMenuName"));
    }

    /**
     * Turns '&' colour codes into section-sign codes before sending; the CommandSender overload
     * does the same for console and other senders.
     */
    public void sendMessage(final Player player, final String msg) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }

    public void sendMessage(final CommandSender sender, final String msg) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }

}
