// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.potion.PotionEffect;

public class Entity {
  private final UUID uniqueId = UUID.randomUUID();
  private final EntityType type;
  public Location location;
  public String customName;
  public Player killer;
  public double health = 20;
  public final List<PotionEffect> potionEffects = new ArrayList<>();

  public Entity(EntityType type, Location location) { this.type = type; this.location = location; }

  public UUID getUniqueId() { return uniqueId; }
  public EntityType getType() { return type; }
  public Location getLocation() { return location.clone(); }
  public World getWorld() { return location.getWorld(); }
  public String getCustomName() { return customName; }
  public Player getKiller() { return killer; }
  /**
   * Only subtracts; Bukkit also fires a damage event and stops health at zero.
   */
  public void damage(double amount) { health -= amount; }
  public void addPotionEffect(PotionEffect effect) { potionEffects.add(effect); }
}
