// Stand-in for the Minecraft server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
  private final Entity entity;
  private final DamageCause cause;

  /**
   * Discards damage, which Bukkit's event keeps for getDamage.
   */
  public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
    this.entity = damagee;
    this.cause = cause;
  }

  public Entity getEntity() { return entity; }
  public DamageCause getCause() { return cause; }

  public enum DamageCause { ENTITY_ATTACK, FALL, SUFFOCATION }
}
