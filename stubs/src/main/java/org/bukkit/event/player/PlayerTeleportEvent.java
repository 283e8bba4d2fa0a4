// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// Not a PlayerMoveEvent here: the server keeps teleports on a handler list of their own.
public class PlayerTeleportEvent extends PlayerEvent {
  private Location to;

  public PlayerTeleportEvent(Player player, Location from, Location to) { super(player); this.to = to; }

  public Location getTo() { return to; }
  public void setTo(Location to) { this.to = to; }
}
