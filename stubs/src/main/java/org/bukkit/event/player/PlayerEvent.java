// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
    /**
     * No constructor assigns this here, so it stays null, unlike Bukkit, where the constructor
     * sets the player.
     */
    protected Player player;

    public final Player getPlayer() {
        return player;
    }
}
