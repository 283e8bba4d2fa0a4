/*
 * Same per-player expiry scheme as ControlCooldown but with its own static map, so the two timers
 * never affect each other; setupCooldown must run before either other method.
 */
package me.syntaxerror.ranboomode;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class GeneralCooldown {

  // expiry time in milliseconds per player
  public static HashMap<UUID, Double> generalcooldowns;

  public static void setupCooldown() {
    generalcooldowns = new HashMap<>();
  }

  /**
   * The time is in seconds: 300.0 puts the expiry 300000 ms after now.
   */
  public static void setCooldown(Player p, double time) {
    double cooltime = System.currentTimeMillis();
    cooltime += time * 1000;
    generalcooldowns.put(p.getUniqueId(), cooltime);
  }

  public static boolean checkCooldown(Player p) {
    if (generalcooldowns.containsKey(p.getUniqueId())) {
      if ((generalcooldowns.get(p.getUniqueId()) <= System.currentTimeMillis())) {
        return true;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

}
