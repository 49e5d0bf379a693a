// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final UUID id = UUID.randomUUID();
    // Steve has played before.
    private int level = 7;
    private float exp = 0.5f;

    public UUID getUniqueId() { return id; }
    public int getLevel() { return level; }
    public float getExp() { return exp; }
    public void sendMessage(String message) { System.out.println("Steve reads: " + message); }
    public void setLevel(int level) { System.out.println("Steve has level " + (this.level = level)); }
    public void setExp(float exp) { System.out.println("Steve has bar " + (this.exp = exp)); }
    /**
     * Only prints; unlike Bukkit, the player is not disconnected and the console keeps reading its
     * input.
     */
    public void kickPlayer(String message) { System.out.println("Steve is kicked: " + message); }
}
