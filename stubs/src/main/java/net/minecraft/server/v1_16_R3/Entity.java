// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_16_R3;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class Entity {
  private final org.bukkit.entity.Entity bukkitEntity;

  public Entity(EntityType type, WorldServer world) { bukkitEntity = new org.bukkit.entity.Entity(type, new Location(world.getWorld(), 0, 0, 0)); }

  public org.bukkit.entity.Entity getBukkitEntity() { return bukkitEntity; }
  public void setPosition(double x, double y, double z) { bukkitEntity.location = new Location(bukkitEntity.getWorld(), x, y, z); }
  public void setCustomName(ChatComponentText name) { bukkitEntity.customName = name.getText(); }
  /**
   * Empty here; on the server this makes the name tag always show.
   */
  public void setCustomNameVisible(boolean visible) { }
}
