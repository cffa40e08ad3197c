/*
 * Wraps one YAML file in the plugin's data folder. The constructor copies the bundled resource of
 * the same name when the file is missing, then loads it, and saveConfig writes the in-memory
 * configuration back. Load and save errors are printed and swallowed, so a failed load leaves an
 * empty configuration.
 */
package com.RenviTro.FactionTools;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

    private File ConfigFile;
    private FileConfiguration ConfFile;
    private JavaPlugin plugin;
    private String filename;

    Config(JavaPlugin plugin, String filename) {
        this.filename = filename;
        this.plugin = plugin;
        ConfigFile = new File(plugin.getDataFolder(), filename);
        if (!ConfigFile.exists()) {
            ConfigFile.getParentFile().mkdirs();
            // mkdirs first ensures the data folder exists before the jar's resource of this name
            // is copied there.
            plugin.saveResource(filename, false);
        }
        ConfFile = new YamlConfiguration();
        try {
            ConfFile.load(ConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public FileConfiguration getConfig() {
        return ConfFile;
    }

    /**
     * Repeats the constructor's copy-and-load steps, replacing the in-memory configuration with
     * the file's current contents; the path comes from the filename given at construction.
     */
    public void createConfig(String file) {
        ConfigFile = new File(plugin.getDataFolder(), filename);
        if (!ConfigFile.exists()) {
            ConfigFile.getParentFile().mkdirs();
            plugin.saveResource(filename, false);
        }
        ConfFile = new YamlConfiguration();
        try {
            ConfFile.load(ConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public void saveConfig() {
        try {
            ConfFile.save(ConfigFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
