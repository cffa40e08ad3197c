/*
 * Turns the plugin's command arguments into calls on the main menu. A player with no arguments
 * gets the menu GUI opened, and any other arguments are forwarded to the menu's text handling with
 * the leading keyword removed.
 */
package com.RenviTro.FactionTools.Commands;

import com.RenviTro.FactionTools.GUIMenus.MainMenu;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CMDGui implements ICmd {

    private MainMenu mainMenu;
    public CMDGui(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public String getUsage() {
        return "Opens the GUI for giving Trench Picks.";
    }

    @Override
    public ArrayList<String> getAlias() {
        return Lists.newArrayList("gui");
    }

    @Override
    public String getPermission() {
        return "FactionTools.GUI.VIEW";
    }

    @Override
    public boolean canBeExecutedByConsole() {
        return true;
    }

    @Override
    public void execute(JavaPlugin plugin, CommandSender sender, String label, String[] args) {
        if (sender instanceof Player) {
                if (args.length == 0) {
                    mainMenu.clicked((Player) sender);
                    return;
                } else if (args[0].equalsIgnoreCase(mainMenu.toolPrefix())) {
                    mainMenu.sent(sender, Arrays.copyOfRange(args, 1, args.length));
                }
        } else {
                if (args.length == 0) {
                    mainMenu.sent(sender, args);
                } else {
                    // For the console the first argument is dropped whatever it says, so
                    // {"x","trench"} forwards {"trench"}.
                    mainMenu.sent(sender, Arrays.copyOfRange(args, 1, args.length));
                }
        }
    }
}
