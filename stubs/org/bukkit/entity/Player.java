// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;

public record Player(String name, UUID id) implements CommandSender {
    public UUID getUniqueId() { return id; }
    public void sendMessage(String message) { System.out.println(name + " reads: " + message); }
    public void setLevel(int level) { System.out.println(name + " has level " + level); }
    public void setExp(float exp) { System.out.println(name + " has bar " + exp); }
    public void kickPlayer(String message) { System.out.println(name + " is kicked: " + message); }
}
