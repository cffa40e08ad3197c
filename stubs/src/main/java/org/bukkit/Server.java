// Stand-in for the Minecraft (Bukkit/Spigot) server, not the real one: it enables the WorldGuard and Factions
// stand-ins, loads the plug-in jars it is given, and reads console lines (see README) until "stop" or end of input.
package org.bukkit;

import com.massivecraft.factions.FactionsPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File pluginsFolder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = new World();
    private final CommandSender console = new CommandSender("console", null);
    private final WorldGuardPlugin worldGuard = new WorldGuardPlugin();
    private final FactionsPlugin factions = new FactionsPlugin();

    public Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        // Each new Server replaces the static one here, whereas Bukkit.setServer throws an
        // UnsupportedOperationException when a server is already set.
        Bukkit.server = this;
        enable(worldGuard, Collections.singletonMap("name", "WorldGuard"));
        enable(factions, Collections.singletonMap("name", "Factions"));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), System.out);
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.console(line);
        }
        server.disable();
    }

    /** Reads plugin.yml through the loader, creates the plug-in's main class and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<?, ?> yaml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yaml = new Yaml().load(in);
        }
        enable((JavaPlugin) Class.forName(String.valueOf(yaml.get("main")), true, loader).getDeclaredConstructor().newInstance(), yaml);
    }

    private void enable(JavaPlugin plugin, Map<?, ?> yaml) {
        PluginDescriptionFile description = new PluginDescriptionFile(yaml);
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        pluginManager.addPlugin(description.getName(), plugin);
        plugins.add(plugin);
        plugin.setEnabled(true);
    }

    public void disable() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            // Only onDisable runs here, and the plug-in's event handlers stay registered, whereas
            // Bukkit's plugin manager also unregisters a disabled plug-in's listeners and cancels
            // its scheduled tasks.
            plugins.get(i).setEnabled(false);
        }
    }

    public Player getPlayer(String name) {
        // Only an exact name, ignoring case, is found here, whereas Bukkit's getPlayer also
        // returns the online player whose name starts with the given text.
        return players.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Prints a line of the server's output, colour codes left out. */
    public void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    /** Runs one console line. */
    public void console(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length < wordsNeeded(words[0])) {
            print("too few words: " + line);
            return;
        }
        try {
            switch (words[0]) {
                case "join":
                    players.put(words[1].toLowerCase(), new Player(words[1], world, Arrays.asList(words).subList(2, words.length)));
                    break;
                case "as":
                    command(player(words[1]), line.trim().split("\\s+", 3)[2]);
                    break;
                case "click":
                    Inventory open = player(words[1]).getOpenInventory();
                    if (open == null) {
                        print("[" + words[1] + "] has no inventory open");
                    } else {
                        pluginManager.callEvent(new InventoryClickEvent(open, open.getItem(slot(words[2], open)), player(words[1])));
                    }
                    break;
                case "hold":
                    player(words[1]).setHeldItemSlot(slot(words[2], player(words[1]).getInventory()));
                    break;
                case "break":
                    breakBlock(player(words[1]), world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])));
                    break;
                case "claim":
                    factions.claim(player(words[1]), world.getBlockAt(Integer.parseInt(words[2]), 0, Integer.parseInt(words[3])).getChunk());
                    break;
                case "protect":
                    int[] box = new int[6];
                    for (int i = 0; i < 6; i++) {
                        box[i] = Integer.parseInt(words[i + 1]);
                    }
                    worldGuard.protect(box[0], box[1], box[2], box[3], box[4], box[5]);
                    break;
                default:
                    command(console, line.trim());
            }
        } catch (NoSuchElementException e) {
            print(e.getMessage());
        } catch (NumberFormatException e) {
            print("bad numbers: " + line);
        }
    }

    private static int wordsNeeded(String verb) {
        switch (verb) {
            case "join":
                return 2;
            case "as":
            case "click":
            case "hold":
                return 3;
            case "claim":
                return 4;
            case "break":
                return 5;
            case "protect":
                return 7;
            default:
                return 1;
        }
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new NoSuchElementException("unknown player: " + name);
        }
        return player;
    }

    private static int slot(String word, Inventory inventory) {
        int slot = Integer.parseInt(word);
        if (slot < 0 || slot >= inventory.getSize()) {
            throw new NumberFormatException("no slot " + slot);
        }
        return slot;
    }

    private void command(CommandSender sender, String commandLine) {
        String[] words = commandLine.split("\\s+");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                // The result of execute is dropped, and nothing here checks the command's
                // permission. On Bukkit, the command's permission is tested, and a false result
                // from the executor sends the usage text from plugin.yml.
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        if (!commandLine.isEmpty()) {
            sender.sendMessage("Unknown command: " + words[0]);
        }
    }

    /** The player breaks the block; then prints how many blocks that were not air now are, by what they were. */
    private void breakBlock(Player player, Block block) {
        Map<List<Integer>, Material> before = world.getChanges();
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            block.breakNaturally();
        }
        Map<Material, Integer> broken = new TreeMap<>();
        int count = 0;
        for (Map.Entry<List<Integer>, Material> change : world.getChanges().entrySet()) {
            Material was = before.getOrDefault(change.getKey(), World.flatType(change.getKey().get(1)));
            if (change.getValue() == Material.AIR && was != Material.AIR) {
                broken.merge(was, 1, Integer::sum);
                count++;
            }
        }
        StringBuilder text = new StringBuilder("[" + player.getName() + "] broke " + count + " blocks");
        String separator = ": ";
        for (Map.Entry<Material, Integer> type : broken.entrySet()) {
            text.append(separator).append(type.getKey()).append(' ').append(type.getValue());
            separator = ", ";
        }
        print(text.toString());
    }
}
