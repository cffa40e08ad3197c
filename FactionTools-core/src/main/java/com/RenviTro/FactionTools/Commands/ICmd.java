/*
 * Contract every subcommand implements: usage text, alias list whose first entry names it in usage
 * output, permission, console eligibility and action.
 */
package com.RenviTro.FactionTools.Commands;

import java.util.ArrayList;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public interface ICmd {

    String getUsage();

    ArrayList<String> getAlias();

    String getPermission();

    boolean canBeExecutedByConsole();

    void execute(JavaPlugin plugin, CommandSender sender, String label, String[] args);
}
