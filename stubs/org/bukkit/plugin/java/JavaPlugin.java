// Stand-in for the Bukkit API; load() is the server's part.
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.command.Command;

public class JavaPlugin {
    private static JavaPlugin plugin;
    private final Config config = new Config();
    private final Map<String, Command> commands = new HashMap<>();

    public static JavaPlugin load() throws Exception {
        Properties yml = new Properties();
        yml.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.config.load(JavaPlugin.class.getResourceAsStream("/config.yml"));
        plugin.onEnable();
        return plugin;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugin); }

    public void onEnable() {}
    /**
     * Any name yields a command here, unlike Bukkit, which gives null for names missing from
     * plugin.yml.
     */
    public Command getCommand(String name) { return commands.computeIfAbsent(name, n -> new Command()); }
    public Config getConfig() { return config; }
    // The config stays in memory.
    public void saveDefaultConfig() {}
    public void saveConfig() {}

    public static class Config extends Properties {
        public String getString(String path) { return getProperty(path); }
        public void set(String path, Object value) { setProperty(path, String.valueOf(value)); }
    }
}
