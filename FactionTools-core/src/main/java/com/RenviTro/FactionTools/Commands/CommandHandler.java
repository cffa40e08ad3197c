/*
 * Executor for the tools command that dispatches to ICmd subcommands, of which only the GUI
 * subcommand is registered. The first argument is lowercased and looked up in each subcommand's
 * aliases; a match drops that argument and runs the subcommand after console and permission
 * checks. With no match, a player holding FactionTools.Command and the GUI permission gets the GUI
 * subcommand with every argument. Other holders of FactionTools.Command get a usage list, and
 * senders without it get a plugin information banner.
 */
package com.RenviTro.FactionTools.Commands;

import com.RenviTro.FactionTools.GUIMenus.MainMenu;
import com.RenviTro.FactionTools.Utils.Lang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandHandler implements CommandExecutor {

    private JavaPlugin plugin;
    /**
     * Searched in insertion order, so when aliases overlap the first registered subcommand wins.
     */
    private List<ICmd> subCommands = new ArrayList<>();
    private Lang lang;
    /**
     * Kept apart from the list so the no-match path can run the GUI directly.
     */
    private CMDGui guiCMD;

    public CommandHandler(JavaPlugin plugin, Lang lang, MainMenu mainMenu){
        this.plugin = plugin;
        this.lang = lang;
        guiCMD = new CMDGui(mainMenu);
        subCommands.add(guiCMD);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length > 0) {
            for (ICmd subCommand : subCommands) {
                // Only the argument is lowercased, so an alias stored with capitals can never
                // match.
                if (subCommand.getAlias().contains(args[0].toLowerCase())) {
                    if (!(sender instanceof Player)) {
                        if (subCommand.canBeExecutedByConsole()) {
                            // Drops the alias: /tools gui x y runs the subcommand with {x, y}.
                            executeCMD(subCommand, sender, label, Arrays.copyOfRange(args, 1, args.length));
                            return true;
                        } else {
                            lang.sendMessage(sender, lang.NOT_EXE_BY_CONSOLE);
                            // Returning false makes Bukkit also print the command's usage text
                            // from plugin.yml.
                            return false;
                        }
                    } else {
                        Player player = Bukkit.getPlayer(sender.getName());
                        if (player.hasPermission(subCommand.getPermission())) {
                            executeCMD(subCommand, sender, label, Arrays.copyOfRange(args, 1, args.length));
                            return true;
                        } else {
                            lang.sendMessage(player, lang.NO_PERM_MESSAGE.replace("{perm}", "(" + subCommand.getPermission() + ")"));
                            return false;
                        }
                    }
                }
            }
        }
        if (sender.hasPermission("FactionTools.Command")) {
            if(sender.hasPermission(guiCMD.getPermission()) && sender instanceof Player){
                // Unlike the alias path, the full arguments are kept, so /tools foo with no alias
                // foo reaches the GUI subcommand with {foo}.
                executeCMD(guiCMD, sender, label, args);
                return true;
            }
            lang.sendMessage(sender, lang.USAGE_HEADER);
            for (ICmd subCommand : subCommands) {
                if (sender.hasPermission(subCommand.getPermission())) {
                    // Each line names the subcommand by its first alias, so every subcommand needs
                    // at least one alias.
                    lang.sendMessage(sender, lang.USAGE_FORMAT.replace("{name}", subCommand.getAlias().get(0)).replace("{usage}", subCommand.getUsage()));
                }
            }
            lang.sendMessage(sender, lang.USAGE_FOOTER);
            return true;
        } else {
            lang.sendMessage(sender, "&8&l-----=====[&e&lFaction &7&lTools&8&l]=====-----");
            lang.sendMessage(sender, "&7This server is running &e&lFactions&7&lTools");
            lang.sendMessage(sender, "&7Author&8: " + plugin.getDescription().getAuthors());
            lang.sendMessage(sender, "&7Version&8: " + plugin.getDescription().getVersion());
            lang.sendMessage(sender, "&8&l-----=====[&e&lFaction &7&lTools&8&l]=====-----");
        }
        return true;
    }

    public void executeCMD(ICmd subCommand, CommandSender sender, String label, String[] args) {
        subCommand.execute(plugin, sender, label, args);
    }

}
