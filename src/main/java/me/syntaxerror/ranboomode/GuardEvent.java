/*
 * Listens for players hitting entities whose custom name contains "Guard", and for such entities
 * dying. A hit has a one-in-five chance of a random taunt followed by one punishment, picked by a
 * chain of independent draws. A death replaces all drops with the NotATrophy item from
 * ItemManager.
 */
package me.syntaxerror.ranboomode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GuardEvent implements Listener {

  @EventHandler
  public void onDamage(EntityDamageByEntityEvent e) {
    if (e.getDamager() instanceof Player) {
      Player p = (Player) e.getDamager();
      // Entities without a custom name are skipped before contains is called; any name containing
      // Guard counts.
      if (e.getEntity().getCustomName() != null && e.getEntity().getCustomName().contains("Guard")) {
        Random rand = new Random();

        Location l = p.getLocation();
        World w = p.getWorld();

        List<String> guards = new ArrayList<>();
        guards.add("§fBooooo!");
        guards.add("§fCringe!");
        guards.add("§fHacker!");
        guards.add("§fI am one click away from watchdog reporting you!");
        guards.add("§fNo one escapes the Guard!!");
        guards.add("§fNow, you will be punished!");
        guards.add("§fWhy did you choose the Genocide path?!");

        // 200 of the 1000 possible values pass, so 20% of hits bring a taunt and a punishment.
        if (rand.nextInt(1000) < 200) {

          p.sendMessage(ChatColor.RED + "Guard: " + guards.get(rand.nextInt(guards.size())));

          // Each nested test draws afresh, so once a taunt fires the odds are: lightning 20%,
          // explosion 0.8×0.4 = 32%, effects 0.48×0.6 = 28.8%, losing the held stack 0.192×0.8 =
          // 15.36%, and a cleared inventory 3.84%.
          if (rand.nextInt(1000) < 200) {
            w.strikeLightning(l);
          } else {
            if (rand.nextInt(1000) < 400) {
              w.createExplosion(l, 3);
            } else {
              if (rand.nextInt(1000) < 600) {
                // Durations are 20*20 = 400 ticks, or 20 seconds; slowness amplifier 2 is level
                // III.
                PotionEffect poison = new PotionEffect(PotionEffectType.POISON, 20*20, 0);
                PotionEffect blind = new PotionEffect(PotionEffectType.BLINDNESS, 20*20, 0);
                PotionEffect slow = new PotionEffect(PotionEffectType.SLOW, 20*20, 2);
                p.addPotionEffect(poison);
                p.addPotionEffect(blind);
                p.addPotionEffect(slow);
              } else {
                if (rand.nextInt(1000) < 800) {
                  ItemStack item = p.getInventory().getItemInMainHand();
                  p.getInventory().removeItem(item);
                } else {
                  // The draw is always below 1000, so reaching this branch always clears the
                  // inventory.
                  if (rand.nextInt(1000) < 1000) {
                    p.getInventory().clear();
                  }
                }
              }
            }



          }

        }


      }
    }
  }

  @EventHandler
  public void onDeath(EntityDeathEvent e) {
    if (e.getEntity().getCustomName() != null && e.getEntity().getCustomName().contains("Guard")) {
      e.getDrops().clear();
      // ItemManager.init must have run first, or this item is still null.
      e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), ItemManager.NotATrophy);
    }
  }
}
