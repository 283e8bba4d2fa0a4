// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends Entity {
  private final boolean playedBefore;
  private final PlayerInventory inventory = new PlayerInventory();
  public final List<String> messages = new ArrayList<>();
  public final List<Sound> sounds = new ArrayList<>();
  public String title, subtitle;

  public Player(Location location, boolean playedBefore) {
    super(EntityType.PLAYER, location);
    this.playedBefore = playedBefore;
  }

  public boolean hasPlayedBefore() { return playedBefore; }
  public PlayerInventory getInventory() { return inventory; }
  public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
  public void sendMessage(String message) { messages.add(message); }
  public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }

  public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
    this.title = title;
    this.subtitle = subtitle;
  }

  // The first non-air block in sight, else the one maxDistance away.
  public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
    // Ignores the transparent set, so only air is seen through; Bukkit sees through every listed
    // material.
    Location eye = getEyeLocation();
    Vector d = eye.getDirection();
    for (double t = 0; ; t += 0.05) {
      Block block = eye.clone().add(d.getX() * t, d.getY() * t, d.getZ() * t).getBlock();
      if (t >= maxDistance || block.getBlockData().getMaterial() != Material.AIR) {
        return block;
      }
    }
  }

  public <T extends Entity> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
    // Always makes a Fireball whatever class is asked for; Bukkit spawns that class.
    Fireball fireball = new Fireball(getEyeLocation(), velocity);
    getWorld().entities.add(fireball);
    return projectile.cast(fireball);
  }

  // The server calls a PlayerTeleportEvent first, then moves the player to its destination.
  public void teleport(Location to) {
    PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to);
    Bukkit.getPluginManager().callEvent(event);
    // Moves the player even when the event is cancelled, unlike the server.
    location = event.getTo().clone();
  }
}
