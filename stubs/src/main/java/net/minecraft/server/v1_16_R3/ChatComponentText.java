// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_16_R3;

public class ChatComponentText {
  private final String text;

  public ChatComponentText(String text) { this.text = text; }

  public String getText() { return text; }
}
