// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_16_R3;

import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

public class WorldServer {
  private final CraftWorld world;

  public WorldServer(CraftWorld world) { this.world = world; }

  public CraftWorld getWorld() { return world; }
  /**
   * Only adds the entity to the world's list; no spawn event fires.
   */
  public void addEntity(Entity entity) { world.entities.add(entity.getBukkitEntity()); }
}
