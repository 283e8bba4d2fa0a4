/*
 * Builds the plugin's two custom items once and keeps them in static fields for the listeners, so
 * init must run before Spatula or NotATrophy is read. Each item gets a blue display name, gray
 * lore lines and a hidden enchantment.
 */
package me.syntaxerror.ranboomode;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

  public static ItemStack Spatula;
  public static ItemStack NotATrophy;

  public static void init(){
    createSpatula();
    createNotATrophy();
  }

  private static void createSpatula(){
    ItemStack item = new ItemStack(Material.STONE_SHOVEL, 1);
    ItemMeta meta = item.getItemMeta();

    // OtherEvents recognizes the Spatula only by this exact string, the blue color code plus
    // "Spatula", so changing it here disables its click actions.
    meta.setDisplayName(ChatColor.BLUE + "Spatula");
    List<String> lore = new ArrayList<>();
    lore.add(ChatColor.GOLD + "Left Click:");
    lore.add(ChatColor.GRAY + "Fireball...");
    lore.add(ChatColor.GOLD + "Right Click:");
    lore.add(ChatColor.GRAY + "Teleport...");
    meta.setLore(lore);
    // Unbreaking III combined with HIDE_ENCHANTS gives the enchanted glint while hiding the
    // enchantment line.
    meta.addEnchant(Enchantment.DURABILITY, 3, false);
    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

    item.setItemMeta(meta);

    Spatula = item;
  }

  private static void createNotATrophy(){
    ItemStack item = new ItemStack(Material.GOLD_NUGGET, 1);
    ItemMeta meta = item.getItemMeta();

    meta.setDisplayName(ChatColor.BLUE + "Not a Trophy");
    List<String> lore = new ArrayList<>();
    lore.add(ChatColor.GRAY + "Why...");
    lore.add(ChatColor.GRAY + "Just Why...");
    meta.setLore(lore);
    meta.addEnchant(Enchantment.DURABILITY, 3, false);
    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

    item.setItemMeta(meta);

    NotATrophy = item;
  }

}
