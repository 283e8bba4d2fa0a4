package me.syntaxerror.ranboomode;

import net.minecraft.server.v1_16_R3.ChatComponentText;
import net.minecraft.server.v1_16_R3.EntityZombie;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

// The mob that a cursed kill spawns; GuardEvent knows it only by its custom name.
public class Guard extends EntityZombie {

  public Guard(Location loc) {
    super(((CraftWorld) loc.getWorld()).getHandle());
    this.setPosition(loc.getX(), loc.getY(), loc.getZ());
    this.setCustomName(new ChatComponentText(ChatColor.RED + "Guard"));
    this.setCustomNameVisible(true);
  }

}
