// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum ChatColor {
  RED('c'), BLUE('9'), GOLD('6'), GRAY('7'), DARK_RED('4');

  private final char code;

  ChatColor(char code) { this.code = code; }

  @Override
  public String toString() { return "§" + code; }
}
