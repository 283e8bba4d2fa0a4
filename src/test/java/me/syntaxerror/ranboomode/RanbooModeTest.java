/*
 * Tests the plugin against the stub server classes. Before each test, start loads the class named
 * in plugin.yml into a cleared plugin manager. Each test then fires Bukkit events by hand and
 * reads what the stubs recorded: world entities, dropped stacks, lightning, explosions, and the
 * player's sounds, messages, titles and health. The helpers return their events so tests can read
 * flags that handlers set. The cooldown tables are static and are read straight off their classes.
 */
package me.syntaxerror.ranboomode;

import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class RanbooModeTest {

  /**
   * start reassigns w and p before every test, and the guard-hit test reassigns them on each loop
   * pass, so each check sees an untouched world and player.
   */
  private CraftWorld w;
  private Player p;

  // The server's part: a clean plugin manager, then the class named in plugin.yml, enabled.
  @Before
  public void start() throws Exception {
    // The plugin manager is a static singleton. Without clearing it, each test's onEnable would
    // add two more listeners, and every event would be handled once for each earlier test.
    Bukkit.getPluginManager().clearPlugins();
    Properties yml = new Properties();
    yml.load(getClass().getResourceAsStream("/plugin.yml"));
    ((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
    w = new CraftWorld();
    // Yaw -90 with pitch 2 gives a direction of about (0.9994, -0.035, 0), nearly straight along
    // +x. playedBefore false makes a join count as a first join.
    p = new Player(new Location(w, 0.5, 64, 0.5, -90, 2), false);
  }

  /**
   * Returns the same event so callers can read what handlers changed, such as cancellation or
   * dropItems.
   */
  private <T extends Event> T call(T e) {
    Bukkit.getPluginManager().callEvent(e);
    return e;
  }

  private PlayerInteractEvent click(Action action) {
    return call(new PlayerInteractEvent(p, action));
  }

  private void hold(ItemStack item) {
    // Writes slot 0 directly, which the stub inventory treats as the main hand, replacing whatever
    // was held.
    p.getInventory().contents[0] = item;
  }

  private void kill(EntityType type, Player killer) {
    // The mob sits at (9, 64, 9), away from p at (0.5, 64, 0.5), so a spawn at x and z 0.5 shows
    // that the guard comes at the killer, not at the victim.
    Entity mob = new Entity(type, new Location(w, 9, 64, 9));
    mob.killer = killer;
    call(new EntityDeathEvent(mob, new ArrayList<>()));
  }

  private BlockBreakEvent breakBlock(Material type) {
    // Block (0, 63, 0) is the one under p's starting feet at y 64.
    w.setType(0, 63, 0, type);
    return call(new BlockBreakEvent(new Block(w, 0, 63, 0), p));
  }

  private void assertHopped(Location from) {
    // This passes only if the handler gave p a new Location object rather than keeping the old
    // one.
    assertNotSame(from, p.location);
    double dx = p.getLocation().getX() - from.getX(), dz = p.getLocation().getZ() - from.getZ();
    // dx and dz must each lie in [-11, 12] and y must not change; from a start of 0.5 this allows
    // x and z between -10.5 and 12.5.
    assertTrue(dx >= -11 && dx <= 12 && dz >= -11 && dz <= 12 && p.getLocation().getY() == from.getY());
    // Health 19 from the default 20 means a hop costs exactly one point.
    assertEquals(19, p.health, 0);
  }

  @Test
  public void startBuildsTheItemsAndTablesAndRegistersBothListeners() {
    assertEquals(ChatColor.BLUE + "Not a Trophy", ItemManager.NotATrophy.getItemMeta().getDisplayName());
    assertTrue(GeneralCooldown.generalcooldowns.isEmpty() && ControlCooldown.controlcooldowns.isEmpty());
    // listeners is the stub manager's list in registration order, so this also pins OtherEvents
    // ahead of GuardEvent.
    List<Listener> listeners = Bukkit.getPluginManager().listeners;
    assertTrue(listeners.get(0) instanceof OtherEvents && listeners.get(1) instanceof GuardEvent);
  }

  @Test
  public void onlyAFirstJoinGivesTheSpatula() {
    call(new PlayerJoinEvent(p));
    assertSame(ItemManager.Spatula, p.getInventory().getItemInMainHand());
    // A new Player with playedBefore true stands for a returning player; the stub inventory
    // reports its empty hand as an AIR stack.
    Player returning = call(new PlayerJoinEvent(new Player(p.getLocation(), true))).getPlayer();
    assertEquals(Material.AIR, returning.getInventory().getItemInMainHand().getType());
  }

  @Test
  public void deathTakesTheSpatulaAndRespawnGivesItBack() {
    call(new PlayerJoinEvent(p));
    // Copied into an ArrayList because the handler must remove the spatula; the fixed-size list
    // from Arrays.asList would throw on remove.
    List<ItemStack> drops = new ArrayList<>(Arrays.asList(ItemManager.Spatula));
    call(new PlayerDeathEvent(p, drops));
    assertTrue(drops.isEmpty());
    assertEquals(Material.AIR, p.getInventory().getItemInMainHand().getType());
    call(new PlayerRespawnEvent(p));
    assertSame(ItemManager.Spatula, p.getInventory().getItemInMainHand());
  }

  @Test
  public void onlyABareHandedBreakOfAnythingButCakeDropsOneItemOfTheBlock() {
    // Cake and carrots keep their normal drops; the later size check shows that neither adds a
    // dropped stack.
    assertTrue(breakBlock(Material.CAKE).isDropItems() && breakBlock(Material.CARROTS).isDropItems());
    assertFalse(breakBlock(Material.STONE).isDropItems());
    hold(new ItemStack(Material.STONE_SHOVEL, 1));
    assertTrue(breakBlock(Material.STONE).isDropItems());
    // Across all four breaks exactly one stack was dropped by hand, and it is stone.
    assertEquals(1, w.droppedItems.size());
    assertEquals(Material.STONE, w.droppedItems.get(0).getType());
  }

  @Test
  public void movingOrTeleportingIntoLiquidHurtsAndHops() {
    // Location.getBlock floors the target (0.5, 63, 0.5) to this lava block.
    w.setType(0, 63, 0, Material.LAVA);
    Location from = p.location;
    call(new PlayerMoveEvent(p, from, new Location(w, 0.5, 63, 0.5)));
    assertHopped(from);
    // The order fixes the hurt sound before the teleport sound.
    assertEquals(Arrays.asList(Sound.ENTITY_ENDERMAN_HURT, Sound.ENTITY_ENDERMAN_TELEPORT), p.sounds);
    from = p.location;
    // Reset so that assertHopped's 19 checks the second hop alone.
    p.health = 20;
    // Water fills x and z from -24 to 25 at y 64, the layer p stands in, so the target is liquid
    // wherever the first hop left p, within about 12 of the start.
    for (int i = 0; i < 2500; i++) {
      w.setType(i / 50 - 24, 64, i % 50 - 24, Material.WATER);
    }
    // Teleporting to p's own spot still fires the stub's PlayerTeleportEvent, which the plugin
    // handles like a move into liquid.
    p.teleport(from);
    assertHopped(from);
  }

  @Test
  public void onlySuffocationHops() {
    Location from = p.location;
    // The stub event applies no damage, so health still at 20 shows the plugin did nothing for a
    // fall.
    call(new EntityDamageEvent(p, DamageCause.FALL, 1));
    assertEquals(20, p.health, 0);
    call(new EntityDamageEvent(p, DamageCause.SUFFOCATION, 1));
    assertHopped(from);
  }

  @Test
  public void rightClickWithTheSpatulaTeleportsToTheTargetBlock() {
    hold(ItemManager.Spatula);
    // The eye is at y 65.62 looking along +x, and the sight line dips to about 65.60 by x 1, so
    // the first solid block hit is this stone.
    w.setType(1, 65, 0, Material.STONE);
    for (Action action : new Action[] {Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK}) {
      // Reset before each action so the second click starts from the same spot rather than from
      // the top of the stone.
      p.location = new Location(w, 0.5, 64, 0.5, -90, 2);
      Location l = click(action).getPlayer().getLocation();
      // Accepts a centred x of 0.5 or 1.5, never past the stone at x 1, with z 0.5 and y 66, one
      // above the stone's 65.
      assertTrue(l.getX() % 1 == 0.5 && l.getX() <= 1.5 && l.getZ() == 0.5 && l.getY() == 66);
      // Yaw and pitch are kept from p, not taken from the block's zero angles.
      assertTrue(l.getYaw() == -90 && l.getPitch() == 2);
    }
    // Two clicks give two teleport sounds and no other sound.
    assertEquals(Collections.nCopies(2, Sound.ENTITY_ENDERMAN_TELEPORT), p.sounds);
  }

  @Test
  public void leftClickWithTheSpatulaAloneLaunchesAFireballAlongTheYaw() {
    hold(new ItemStack(Material.STONE_SHOVEL, 1));
    for (Action action : Action.values()) {
      click(action);
    }
    // A non-spatula item makes every action a no-op: no fireball is launched and p does not move.
    assertTrue(w.entities.isEmpty() && p.getLocation().getX() == 0.5);
    hold(ItemManager.Spatula);
    click(Action.LEFT_CLICK_AIR);
    click(Action.LEFT_CLICK_BLOCK);
    assertEquals(2, w.entities.size());
    for (Entity e : w.entities) {
      // x 1 and z 0 within 1e-9 mean the launch follows the yaw alone; with the 2-degree pitch
      // included, x would be cos 2°, about 0.9994.
      assertEquals(1, ((Fireball) e).direction.getX(), 1e-9);
      assertEquals(0, ((Fireball) e).direction.getZ(), 1e-9);
    }
  }

  @Test
  public void onlyAPlayerKillingAnEndermanOrGhastSpawnsAGuardAndIsCursed() {
    kill(EntityType.COW, p);
    kill(EntityType.ENDERMAN, null);
    // checkCooldown returning true means no cooldown is active, as the later false after the curse
    // and the true after expiry show.
    assertTrue(w.entities.isEmpty() && p.title == null && GeneralCooldown.checkCooldown(p));
    kill(EntityType.ENDERMAN, p);
    kill(EntityType.GHAST, p);
    assertEquals(2, w.entities.size());
    // Entity 0 is the guard from the Enderman kill; the ghast kill added the second entity.
    Location guard = w.entities.get(0).getLocation();
    assertTrue(w.entities.get(0).getCustomName().contains("Guard") && guard.getX() == 0.5 && guard.getZ() == 0.5);
    assertEquals(ChatColor.DARK_RED + "You are now cursed!", p.title);
    // substring(2) strips the two-character colour prefix that the stub ChatColor puts in front of
    // the text.
    assertTrue(Arrays.asList("It's bannable", "Watchdog report", ">:(").contains(p.subtitle.substring(2)));
    assertTrue(p.sounds.contains(Sound.ENTITY_WITHER_SPAWN));
    assertFalse(GeneralCooldown.checkCooldown(p));
  }

  @Test
  public void theCurseBlocksTheSpatulaEyeAndPearlUntilItExpires() throws InterruptedException {
    hold(ItemManager.Spatula);
    kill(EntityType.ENDERMAN, p);
    click(Action.RIGHT_CLICK_AIR);
    assertTrue(p.getLocation().getX() == 0.5);
    hold(new ItemStack(Material.ENDER_EYE, 1));
    // The eye click is cancelled but does not itself start a control cooldown.
    assertTrue(click(Action.RIGHT_CLICK_AIR).isCancelled() && ControlCooldown.checkCooldown(p));
    hold(new ItemStack(Material.ENDER_PEARL, 1));
    // before is taken ahead of the click, so the bounds pin the stored expiry to the click's epoch
    // milliseconds plus 10.
    long before = System.currentTimeMillis() + 10;
    assertTrue(click(Action.RIGHT_CLICK_AIR).isCancelled());
    double expiry = ControlCooldown.controlcooldowns.get(p.getUniqueId());
    assertTrue(expiry >= before && expiry <= System.currentTimeMillis() + 10);
    // One curse message for each blocked click: spatula, eye and pearl.
    assertEquals(Collections.nCopies(3, ChatColor.RED + "You have the Curse on you!"), p.messages);

    // Both cooldowns are active right after setting and have expired after the 60 ms sleep.
    GeneralCooldown.setCooldown(p, 0.05);
    ControlCooldown.setCooldown(p, 0.05);
    assertFalse(GeneralCooldown.checkCooldown(p) || ControlCooldown.checkCooldown(p));
    Thread.sleep(60);
    // Only the control table is rechecked here; the spatula teleport below shows the general curse
    // has lifted as well.
    assertTrue(ControlCooldown.checkCooldown(p));
    hold(ItemManager.Spatula);
    click(Action.RIGHT_CLICK_AIR);
    assertTrue(p.sounds.contains(Sound.ENTITY_ENDERMAN_TELEPORT));
  }

  @Test
  public void onlyAPlayersHitsOnAGuardSometimesTauntAndPunishExactlyOnce() {
    kill(EntityType.ENDERMAN, p);
    // The cow has a null location and only ever acts as a damager or as a non-guard victim.
    Entity guard = w.entities.get(0), cow = new Entity(EntityType.COW, null);
    int[] kinds = new int[5];
    int taunts = 0;
    for (int i = 0; i < 2000; i++) {
      w = new CraftWorld();
      p = new Player(new Location(w, 0, 64, 0), true);
      // Stone in slot 0 and cake in slot 1 tell the two inventory punishments apart: one empties
      // only slot 0, the other empties slot 1.
      p.getInventory().addItem(new ItemStack(Material.STONE, 1), new ItemStack(Material.CAKE, 1));
      // A cow hitting the guard and p hitting a cow are expected to punish nothing; only the third
      // hit should count.
      call(new EntityDamageByEntityEvent(cow, guard, DamageCause.ENTITY_ATTACK, 1));
      call(new EntityDamageByEntityEvent(p, cow, DamageCause.ENTITY_ATTACK, 1));
      call(new EntityDamageByEntityEvent(p, guard, DamageCause.ENTITY_ATTACK, 1));
      // One flag for each kind of punishment: lightning, a power-3 explosion, three potion
      // effects, losing the stone, and losing slot 1.
      boolean[] punished = {
        w.lightningStrikes.size() == 1,
        w.explosionPowers.equals(Collections.singletonList(3f)),
        p.potionEffects.size() == 3,
        p.getInventory().contents[0] == null && p.getInventory().contents[1] != null,
        p.getInventory().contents[1] == null,
      };
      int count = 0;
      for (int k = 0; k < 5; k++) {
        kinds[k] += punished[k] ? 1 : 0;
        count += punished[k] ? 1 : 0;
      }
      // Each punishment sends exactly one taunt, so the count of taunts equals the count of
      // punishments.
      assertEquals(p.messages.size(), count);
      taunts += count;
      assertTrue(p.messages.stream().allMatch(m -> m.startsWith(ChatColor.RED + "Guard: ")));
    }
    // Over 2000 hits, 300 to 500 punishments means 15 to 25 percent per hit, and each of the five
    // kinds must occur at least once.
    assertTrue(taunts > 300 && taunts < 500 && Arrays.stream(kinds).allMatch(k -> k > 0));
  }

  @Test
  public void aDyingGuardDropsOneNotATrophyInstead() {
    kill(EntityType.ENDERMAN, p);
    // The guard's death must empty this stone drop and drop a single NotATrophy in its place.
    List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.STONE, 1)));
    call(new EntityDeathEvent(w.entities.get(0), drops));
    assertTrue(drops.isEmpty());
    assertEquals(Collections.singletonList(ItemManager.NotATrophy), w.droppedItems);
  }
}
