// Stand-in for the Bukkit API.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
    private final Player player;
    private boolean cancelled;

    public Event(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
    // Object, so "instanceof Player player" compiles
    public Object getEntity() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
