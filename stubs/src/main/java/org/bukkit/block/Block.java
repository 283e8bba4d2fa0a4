// Stand-in for the Minecraft server's API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {
  private final World world;
  private final int x, y, z;

  public Block(World world, int x, int y, int z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public World getWorld() { return world; }
  public Location getLocation() { return new Location(world, x, y, z); }
  public BlockData getBlockData() { return new BlockData(world.getType(x, y, z)); }

  public boolean isLiquid() {
    Material type = world.getType(x, y, z);
    return type == Material.WATER || type == Material.LAVA;
  }
}
