// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Material {
  AIR, STONE, WATER, LAVA, CAKE, CARROTS, STONE_SHOVEL, GOLD_NUGGET, ENDER_EYE, ENDER_PEARL;

  public boolean isItem() { return this != WATER && this != LAVA && this != CARROTS; }
}
