// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Fireball extends Entity {
  /**
   * Fixed at creation; Bukkit's Fireball has setDirection.
   */
  public final Vector direction;

  public Fireball(Location location, Vector direction) {
    super(EntityType.FIREBALL, location);
    this.direction = direction;
  }
}
