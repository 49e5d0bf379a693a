/*
 * On enable, reads the password setting into a static field, registers a LoginListener and makes
 * LoginCommand run /login; static fields let other code read them without the plugin instance.
 */
package loginpassword;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class LoginPassword extends JavaPlugin {

    public static Set<UUID> toAuthenticate = new HashSet<>();
    public static String password;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        password = getConfig().getString("password");
        Bukkit.getPluginManager().registerEvents(new LoginListener(), this);
        getCommand("login").setExecutor(new LoginCommand());
    }
}
