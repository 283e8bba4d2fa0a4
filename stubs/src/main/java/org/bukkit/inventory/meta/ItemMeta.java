// Stand-in for the Minecraft server's API.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
  private String displayName = "";

  public String getDisplayName() { return displayName; }
  public void setDisplayName(String name) { displayName = name; }
  /**
   * Lore, enchants and flags are dropped, unlike Bukkit.
   */
  public void setLore(List<String> lore) { }
  public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { }
  public void addItemFlags(ItemFlag... itemFlags) { }
}
