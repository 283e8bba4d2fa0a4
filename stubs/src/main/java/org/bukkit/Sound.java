// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Sound { ENTITY_ENDERMAN_HURT, ENTITY_ENDERMAN_TELEPORT, ENTITY_WITHER_SPAWN }
