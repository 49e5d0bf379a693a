/*
 * Handles /login for players whose UUID is still in the shared LoginPassword.toAuthenticate set. A
 * single argument equal to LoginPassword.password removes that UUID, and LoginListener's task and
 * event guards then treat the player as logged in.
 */
package loginpassword;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LoginCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players such as the console are ignored, and returning true stops Bukkit from
        // showing a usage message.
        if (!(sender instanceof Player player)) return true;

        if (!LoginPassword.toAuthenticate.contains(player.getUniqueId())) {
            player.sendMessage(ChatColor.RED + "You are already logged in.");
            return true;
        }

        if (args.length != 1) {
            player.sendMessage(ChatColor.RED + "Usage: /login <password>");
            return true;
        }

        // A wrong password leaves the UUID in the set, so the player can retry until the join
        // timeout kicks them.
        if (args[0].equals(LoginPassword.password)) {
            LoginPassword.toAuthenticate.remove(player.getUniqueId());
            player.sendMessage(ChatColor.GREEN + "Login successful! Welcome to " + ChatColor.RED + "" + ChatColor.BOLD + "Suffer SMP 3.0" + ChatColor.RESET + ChatColor.GREEN + "!");
        } else {
            player.sendMessage(ChatColor.RED + "Incorrect password!");
        }
        return true;
    }
}
