// Stand-in for the Bukkit API (not the real server): the console or a player; messages go to the server's output.
package org.bukkit.command;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

public class CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final boolean allPermissions;

    /** permissions null: every node, as the console has. */
    public CommandSender(String name, Collection<String> permissions) {
        this.name = name;
        allPermissions = permissions == null;
        if (permissions != null) {
            for (String node : permissions) {
                this.permissions.add(node.toLowerCase());
            }
        }
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    public boolean hasPermission(String name) {
        return allPermissions || permissions.contains(name.toLowerCase());
    }

    public String getName() {
        return name;
    }
}
