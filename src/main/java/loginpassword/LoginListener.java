/*
 * Locks newly joined players until /login removes their UUID from LoginPassword.toAuthenticate. On
 * join the UUID is added, and a repeating task reminds the player every five seconds and shows the
 * seconds left on the XP level and bar. The task restores the player's own level and bar after
 * login, or kicks the player when time runs out. While the UUID is in the set, movement, chat, any
 * command other than /login and damage to the player are cancelled.
 */
package loginpassword;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class LoginListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        LoginPassword.toAuthenticate.add(player.getUniqueId());
        int timeout = 60;
        JavaPlugin plugin = JavaPlugin.getPlugin(LoginPassword.class);
        plugin.getConfig().set("login-timeout", timeout);
        plugin.saveConfig();

        int level = player.getLevel();
        float exp = player.getExp();
        player.setLevel(timeout);
        player.setExp(1.0f);

        // Holder so the repeating task can cancel itself
        final int[] taskId = new int[1];
        // The task runs at once and then every 100 ticks (5 s). With a timeout of 60, the first
        // run already shows 55 and a bar of 55/60 ≈ 0.92, and the twelfth run, 55 s after joining,
        // reaches 0 and kicks.
        taskId[0] = Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
            int timeLeft = timeout;
            public void run() {
                // After login, the task gives back the level and bar it borrowed and stops itself.
                if (!LoginPassword.toAuthenticate.contains(player.getUniqueId())) {
                    player.setLevel(level);
                    player.setExp(exp);
                    Bukkit.getScheduler().cancelTask(taskId[0]);
                    return;
                }
                player.sendMessage(ChatColor.WHITE + "Please login using " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/login <password> " + ChatColor.WHITE + "to enter " + ChatColor.RED + "" + ChatColor.BOLD + "Suffer SMP 3.0");
                timeLeft -= 5;
                player.setLevel(timeLeft);
                // Math.max keeps the bar fraction from going below 0 if timeLeft drops past zero.
                player.setExp(Math.max(0f, timeLeft / (float) timeout));
                if (timeLeft <= 0) {
                    player.setLevel(level);
                    player.setExp(exp);
                    player.kickPlayer(plugin.getConfig().getString("kick-message"));
                    Bukkit.getScheduler().cancelTask(taskId[0]);
                }
            }
        }, 0L, 5L * 20L).getTaskId();
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        if (LoginPassword.toAuthenticate.contains(event.getPlayer().getUniqueId())) {
            // Bukkit's Location equality also compares yaw and pitch, so turning the head is
            // blocked as well as walking.
            if (!event.getFrom().equals(event.getTo())) event.setCancelled(true);
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if (LoginPassword.toAuthenticate.contains(event.getPlayer().getUniqueId())) event.setCancelled(true);
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        if (LoginPassword.toAuthenticate.contains(event.getPlayer().getUniqueId())) {
            String message = event.getMessage();
            // Lets through only a bare /login or /login followed by a space. Commands such as
            // /loginx or /LOGIN are cancelled.
            if (!message.equals("/login") && !message.startsWith("/login ")) event.setCancelled(true);
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (LoginPassword.toAuthenticate.contains(player.getUniqueId())) {
                event.setCancelled(true);
            }
        }
    }
}
