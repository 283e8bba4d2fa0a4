// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_16_R3;

import org.bukkit.entity.EntityType;

public class EntityZombie extends Entity {
  public EntityZombie(WorldServer world) { super(EntityType.ZOMBIE, world); }
}
