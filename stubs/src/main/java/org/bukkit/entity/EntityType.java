// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

public enum EntityType { PLAYER, ENDERMAN, GHAST, ZOMBIE, COW, FIREBALL }
