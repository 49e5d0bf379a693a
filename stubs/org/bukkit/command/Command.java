// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String label, String[] args) {
        // The result of onCommand is ignored here, unlike Bukkit, which shows the usage message
        // when it is false.
        if (executor == null) sender.sendMessage("Unknown command.");
        else executor.onCommand(sender, this, label, args);
    }
}
