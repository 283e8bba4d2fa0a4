// Stand-in for the Minecraft server's API.
package org.bukkit.potion;

public class PotionEffect {
  public PotionEffect(PotionEffectType type, int duration, int amplifier) { }
}
