// Stand-in for the Minecraft server's API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {
  private final Map<List<Integer>, Material> blocks = new HashMap<>();
  public final List<Entity> entities = new ArrayList<>();
  public final List<ItemStack> droppedItems = new ArrayList<>();
  public final List<Location> lightningStrikes = new ArrayList<>();
  public final List<Float> explosionPowers = new ArrayList<>();

  public Material getType(int x, int y, int z) { return blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR); }
  public void setType(int x, int y, int z, Material type) { blocks.put(Arrays.asList(x, y, z), type); }
  /**
   * Only records the stack; the server spawns it as an item.
   */
  public void dropItemNaturally(Location location, ItemStack item) { droppedItems.add(item); }
  public void strikeLightning(Location location) { lightningStrikes.add(location); }
  public boolean createExplosion(Location location, float power) { return explosionPowers.add(power); }
}
