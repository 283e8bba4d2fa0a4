/*
 * Applies the plugin's gameplay rules to players: bare-handed block breaking, random hops away
 * from liquid and suffocation, Spatula handouts, and the Spatula's click abilities. Killing an
 * Enderman or Ghast spawns a Guard and starts a five-minute GeneralCooldown; while it runs,
 * onInteract skips the Spatula abilities and blocks ender eyes and pearls. ItemManager.init and
 * both cooldown setups must have run before these handlers fire.
 */
package me.syntaxerror.ranboomode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_16_R3.WorldServer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class OtherEvents implements Listener {

  /**
   * Builds a horizontal unit vector from a yaw in degrees and then sets vy as the vertical part.
   * Adding 90 matches Minecraft's yaw: yaw 0 gives (0, vy, 1), facing south, and yaw 90 gives (-1,
   * vy, 0), facing west.
   */
  private Vector getDir(double yaw, double vy, double angleAdd) {
    double vx = Math.cos(Math.toRadians(yaw + 90 + angleAdd));
    double vz = Math.sin(Math.toRadians(yaw + 90 + angleAdd));

    return new Vector(vx, vy, vz);
  }

  @EventHandler
  public void onBlockBreak(BlockBreakEvent e) {
    Block b = e.getBlock();
    ItemStack item = new ItemStack(b.getBlockData().getMaterial(), 1);
    Player p = e.getPlayer();
    ItemStack iteminven = p.getInventory().getItemInMainHand();

    // This applies only to an empty main hand and to non-cake blocks whose material has an item
    // form. Normal drops are cancelled and one item of the block's own material drops instead.
    if (iteminven.getType().equals(Material.AIR) && !b.getBlockData().getMaterial().equals(Material.CAKE) && item.getType().isItem()) {
      e.setDropItems(false);
      b.getWorld().dropItemNaturally(b.getLocation(), item);
    }
  }

  @EventHandler
  public void onMove (PlayerMoveEvent e) {
    Player p = e.getPlayer();
    Location l = p.getLocation();
    Random rand = new Random();
    // 12 - nextInt(24) gives an offset of -11 to 12 blocks on x and z, with y unchanged; draws 0
    // and 23 give +12 and -11. Location.add shifts l itself, so the sounds below also play at the
    // shifted point.
    Location rando = l.add((12 - rand.nextInt(24)),0,(12 - rand.nextInt(24)));
    if(e.getTo().getBlock().isLiquid()) {

      p.playSound(l, Sound.ENTITY_ENDERMAN_HURT, 5, 5);
      p.playSound(l,Sound.ENTITY_ENDERMAN_TELEPORT,5,5);
      // This teleport fires PlayerTeleportEvent, so onTeleport shifts the player again if the new
      // spot is liquid.
      p.teleport(rando);
      p.damage(1);
    }
  }

  @EventHandler
  public void onDeath(PlayerDeathEvent e) {
    Player p = e.getEntity();
    // Removal from the drops matches by ItemStack equality with the one-item template; onRespawn
    // then hands back a fresh Spatula.
    p.getInventory().removeItem(ItemManager.Spatula);
    e.getDrops().remove(ItemManager.Spatula);
  }

  @EventHandler
  public void onRespawn(PlayerRespawnEvent e) {
    Player p = e.getPlayer();
    p.getInventory().addItem(ItemManager.Spatula);
  }

  @EventHandler
  public void onTeleport(PlayerTeleportEvent e) {
    Player p = e.getPlayer();
    Location l = p.getLocation();
    Random rand = new Random();
    Location rando = l.add((12 - rand.nextInt(24)),0,(12 - rand.nextInt(24)));
    if(e.getTo().getBlock().isLiquid()) {

      p.playSound(l, Sound.ENTITY_ENDERMAN_HURT, 5, 5);
      p.playSound(l,Sound.ENTITY_ENDERMAN_TELEPORT,5,5);
      // Inside the teleport event the destination is replaced through setTo rather than a new
      // teleport; the offset is taken from the current position, not from the liquid destination.
      e.setTo(rando);
      p.damage(1);
    }
  }

  @EventHandler
  public void onDamage(EntityDamageEvent e) {
    if (e.getEntity() instanceof Player) {
      Player p = (Player) e.getEntity();
      if(e.getCause().equals(EntityDamageEvent.DamageCause.SUFFOCATION)) {
        Random rand = new Random();
        Location l = p.getLocation();
        Location rando = l.add((12 - rand.nextInt(24)),0,(12 - rand.nextInt(24)));

        p.playSound(l, Sound.ENTITY_ENDERMAN_HURT, 5, 5);
        p.playSound(l,Sound.ENTITY_ENDERMAN_TELEPORT,5,5);
        p.teleport(rando);
        p.damage(1);
      }
    }
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    Player p = e.getPlayer();

    if (!p.hasPlayedBefore()) {
      p.getInventory().addItem(ItemManager.Spatula);
    }

  }

  @EventHandler
  public void onKill(EntityDeathEvent e) {
    Player p = e.getEntity().getKiller();
    if (p == null) {
      return;
    }
    Location l = p.getLocation();
    World w = p.getWorld();

    // The Guard is added through the server world handle obtained from CraftWorld, at the killer's
    // position.
    if (e.getEntityType().equals(EntityType.ENDERMAN) || e.getEntityType().equals(EntityType.GHAST)) {
      Guard guard = new Guard(l);
      WorldServer s = ((CraftWorld) w).getHandle();
      s.addEntity(guard);

      Random rand = new Random();

      List<String> messages = new ArrayList<>();
      messages.add(ChatColor.DARK_RED + "It's bannable");
      messages.add(ChatColor.DARK_RED + "Watchdog report");
      messages.add(ChatColor.DARK_RED + ">:(");

      p.sendTitle(ChatColor.DARK_RED + "You are now cursed!", messages.get(rand.nextInt(messages.size())), 10, 60, 10);
      p.playSound(l, Sound.ENTITY_WITHER_SPAWN, 5, 5);
      // 5*60.0 = 300 seconds, so the Spatula stays disabled for five minutes after each such kill.
      GeneralCooldown.setCooldown(e.getEntity().getKiller(), 5*60.0);
    }

  }

  @EventHandler
  public void onInteract(PlayerInteractEvent e) {
    Player p = e.getPlayer();
    ItemStack item = p.getInventory().getItemInMainHand();
    ItemMeta meta = item.getItemMeta();
    // An empty hand or any other item without meta gives an empty name, so every Spatula check
    // below fails.
    String name = meta == null ? "" : meta.getDisplayName();

    Random rand = new Random();

    // checkCooldown returns true when no curse is pending, which enables the Spatula; otherwise
    // the else branch refuses.
    if (GeneralCooldown.checkCooldown(e.getPlayer())) {

      if (e.getAction().equals(Action.RIGHT_CLICK_AIR) && name.equals(ChatColor.BLUE + "Spatula")) {
        // The range is a random 0..23 blocks. The player lands on top of the block but keeps their
        // current pitch and yaw.
        Block b = p.getTargetBlock(null, rand.nextInt(24));
        Location loc = b.getLocation();

        float pitch = p.getEyeLocation().getPitch();
        float yaw = p.getEyeLocation().getYaw();
        loc.add(0.5, 1.0, 0.5);
        loc.setYaw(yaw);
        loc.setPitch(pitch);
        p.teleport(loc);
        p.playSound(p.getLocation(),Sound.ENTITY_ENDERMAN_TELEPORT,5,5);
      }

      if (e.getAction().equals(Action.LEFT_CLICK_AIR) && name.equals(ChatColor.BLUE + "Spatula")) {
        // The fireball heads where the player faces horizontally, with the look vector's y as its
        // vertical part.
        p.launchProjectile(Fireball.class, getDir(p.getLocation().getYaw(), p.getLocation().getDirection().getY(), 0));
      }

      if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && name.equals(ChatColor.BLUE + "Spatula")) {
        // Same as the RIGHT_CLICK_AIR branch: the target is a random distance along the sight
        // line, not the clicked block.
        Block b = p.getTargetBlock(null, rand.nextInt(24));
        Location loc = b.getLocation();

        float pitch = p.getEyeLocation().getPitch();
        float yaw = p.getEyeLocation().getYaw();
        loc.add(0.5, 1.0, 0.5);
        loc.setYaw(yaw);
        loc.setPitch(pitch);
        p.teleport(loc);
        p.playSound(p.getLocation(),Sound.ENTITY_ENDERMAN_TELEPORT,5,5);
      }

      if (e.getAction().equals(Action.LEFT_CLICK_BLOCK) && name.equals(ChatColor.BLUE + "Spatula")) {
        p.launchProjectile(Fireball.class, getDir(p.getLocation().getYaw(), p.getLocation().getDirection().getY(), 0));
      }
    } else {

      if (name.equals(ChatColor.BLUE + "Spatula") && ControlCooldown.checkCooldown(e.getPlayer())) {
        p.sendMessage(ChatColor.RED + "You have the Curse on you!");
      }

      if (item.getType().equals(Material.ENDER_EYE) && ControlCooldown.checkCooldown(e.getPlayer())) {
        p.sendMessage(ChatColor.RED + "You have the Curse on you!");
        e.setCancelled(true);
      }

      if (item.getType().equals(Material.ENDER_PEARL) && ControlCooldown.checkCooldown(e.getPlayer())) {
        p.sendMessage(ChatColor.RED + "You have the Curse on you!");
        // 0.01 s puts the ControlCooldown expiry 10 ms ahead; during that span all three checks in
        // this branch read false.
        ControlCooldown.setCooldown(e.getPlayer(), 0.01);
        e.setCancelled(true);
      }

    }
  }

}
