// Stand-in for the Minecraft server's API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  private final Material type;
  private ItemMeta meta = new ItemMeta();

  /**
   * Ignores amount, which Bukkit keeps for getAmount.
   */
  public ItemStack(Material type, int amount) { this.type = type; }

  public Material getType() { return type; }
  public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta; }
  public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}
