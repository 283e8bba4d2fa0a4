/*
 * Runs the plugin once without a server: the class in plugin.yml's main entry is created and
 * enabled, then a never-seen player joins, right-clicks the air and kills an Enderman, and each
 * step prints what the handlers changed.
 */
import java.util.*;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

// Does the server's part: enables the class named in plugin.yml and sends it a new player's events.
public class Start {

  public static void main(String[] args) throws Exception {
    Properties yml = new Properties();
    // Properties accepts a colon as a key-value separator, so the flat "main: ..." line of
    // plugin.yml reads like a properties entry.
    yml.load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
    ((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
    CraftWorld world = new CraftWorld();
    // Yaw -90 faces along positive x, and playedBefore false makes the join a first join.
    Player player = new Player(new Location(world, 0.5, 64, 0.5, -90, 0), false);

    Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
    System.out.println("Held after joining: " + player.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
    Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
    System.out.println("Right click took the player to x " + player.getLocation().getX());

    Entity enderman = new Entity(EntityType.ENDERMAN, player.getLocation());
    // Without a killer, the death spawns nothing and sends no title.
    enderman.killer = player;
    Bukkit.getPluginManager().callEvent(new EntityDeathEvent(enderman, new ArrayList<>()));
    System.out.println("After killing an Enderman: " + player.title + " / " + player.subtitle);
    System.out.println("In the world: " + world.entities.get(0).getCustomName());
  }
}
