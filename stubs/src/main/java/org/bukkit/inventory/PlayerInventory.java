// Stand-in for the Minecraft server's API.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

// Slot 0 is the main hand.
public class PlayerInventory {
  public final ItemStack[] contents = new ItemStack[36];

  public ItemStack getItemInMainHand() { return contents[0] == null ? new ItemStack(Material.AIR, 0) : contents[0]; }
  public void clear() { Arrays.fill(contents, null); }

  public void addItem(ItemStack... items) {
    for (ItemStack item : items) {
      // Throws when all 36 slots are full; Bukkit returns leftovers.
      contents[Arrays.asList(contents).indexOf(null)] = item;
    }
  }

  public void removeItem(ItemStack... items) {
    for (ItemStack item : items) {
      int slot = Arrays.asList(contents).indexOf(item);
      if (slot >= 0) {
        contents[slot] = null;
      }
    }
  }
}
