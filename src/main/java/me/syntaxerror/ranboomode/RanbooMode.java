/*
 * Enabling builds the items and sets up both cooldown tables, then registers OtherEvents before
 * GuardEvent, which is the order events reach them.
 */
package me.syntaxerror.ranboomode;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class RanbooMode extends JavaPlugin {

  @Override
  public void onEnable() {
    ItemManager.init();
    GeneralCooldown.setupCooldown();
    ControlCooldown.setupCooldown();
    Bukkit.getPluginManager().registerEvents(new OtherEvents(), this);
    Bukkit.getPluginManager().registerEvents(new GuardEvent(), this);
  }

}
