// Stand-in for the Minecraft server's API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
  private final World world;
  private double x, y, z;
  private float yaw, pitch;

  public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

  public Location(World world, double x, double y, double z, float yaw, float pitch) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
  }

  public World getWorld() { return world; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public float getYaw() { return yaw; }
  public float getPitch() { return pitch; }
  public void setYaw(float yaw) { this.yaw = yaw; }
  public void setPitch(float pitch) { this.pitch = pitch; }
  public Block getBlock() { return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

  @Override
  public Location clone() { return new Location(world, x, y, z, yaw, pitch); }

  public Location add(double x, double y, double z) {
    this.x += x;
    this.y += y;
    this.z += z;
    return this;
  }

  public Vector getDirection() {
    double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
    return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
  }
}
