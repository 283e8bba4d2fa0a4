// Stand-in for the Minecraft server's API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
  private static final PluginManager pluginManager = new PluginManager();

  public static PluginManager getPluginManager() { return pluginManager; }
}
