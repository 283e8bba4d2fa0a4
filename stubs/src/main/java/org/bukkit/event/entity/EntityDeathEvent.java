// Stand-in for the Minecraft server's API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no dropped experience, and getEntity gives Entity, not Bukkit's LivingEntity.
 */
public class EntityDeathEvent extends Event {
  private final Entity entity;
  private final List<ItemStack> drops;

  public EntityDeathEvent(Entity entity, List<ItemStack> drops) { this.entity = entity; this.drops = drops; }

  public Entity getEntity() { return entity; }
  public EntityType getEntityType() { return entity.getType(); }
  public List<ItemStack> getDrops() { return drops; }
}
