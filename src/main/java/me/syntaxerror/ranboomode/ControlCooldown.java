/*
 * Tracks per-player expiry times in a shared static UUID map: setupCooldown must run first to
 * create the map, setCooldown stores now plus the given seconds as milliseconds, and checkCooldown
 * returns true once that moment is reached or when the player has no entry.
 */
package me.syntaxerror.ranboomode;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class ControlCooldown {

  // expiry time in milliseconds per player
  public static HashMap<UUID, Double> controlcooldowns;

  public static void setupCooldown() {
    controlcooldowns = new HashMap<>();
  }

  public static void setCooldown(Player p, double time) {
    double cooltime = System.currentTimeMillis();
    cooltime += time * 1000;
    controlcooldowns.put(p.getUniqueId(), cooltime);
  }

  public static boolean checkCooldown(Player p) {
    if (controlcooldowns.containsKey(p.getUniqueId())) {
      if ((controlcooldowns.get(p.getUniqueId()) <= System.currentTimeMillis())) {
        return true;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
