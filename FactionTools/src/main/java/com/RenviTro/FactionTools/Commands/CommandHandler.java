/*
 * Receives the plugin's Bukkit command and sends every use to the single GUI sub-command. Players
 * holding its permission reach it, and players without it see a banner with the plugin's authors
 * and version. Non-player senders reach it when it allows console use.
 */
package com.RenviTro.FactionTools.Commands;

import com.RenviTro.FactionTools.GUIMenus.MainMenu;
import com.RenviTro.FactionTools.Utils.Lang;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandHandler implements CommandExecutor {

    private JavaPlugin plugin;
    /**
     * Holds the GUI command added in the constructor, but onCommand calls guiCMD directly instead
     * of looking it up here.
     */
    private List<ICmd> subCommands = new ArrayList<>();
    private Lang lang;
    private CMDGui guiCMD;
    public CommandHandler(JavaPlugin plugin, Lang lang, MainMenu mainMenu) {
        this.plugin = plugin;
        this.lang = lang;
        this.guiCMD = new CMDGui(mainMenu);
        subCommands.add(guiCMD);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            if(sender.hasPermission(this.guiCMD.getPermission())) {
                this.guiCMD.execute(plugin, sender, label, args);
            } else {
                // Players without the GUI permission get this banner instead of the GUI, with the
                // & codes passed to lang.sendMessage as written.
                lang.sendMessage(sender, "&8&l-----=====[&e&lFaction &7&lTools&8&l]=====-----");
                lang.sendMessage(sender, "&7This server is running &e&lFactions&7&lTools");
                lang.sendMessage(sender, "&7Author&8: " + plugin.getDescription().getAuthors());
                lang.sendMessage(sender, "&7Version&8: " + plugin.getDescription().getVersion());
                lang.sendMessage(sender, "&8&l-----=====[&e&lFaction &7&lTools&8&l]=====-----");
            }
        } else {
            if(this.guiCMD.canBeExecutedByConsole())
                this.guiCMD.execute(plugin, sender, label, args);
        }
        // Returning true in every case stops Bukkit from printing the command's usage text, which
        // it sends on a false return.
        return true;
    }
}
