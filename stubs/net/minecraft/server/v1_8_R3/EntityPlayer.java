// Stand-in for Minecraft 1.8.8 internals: the server's player, with its connection.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public final PlayerConnection playerConnection = new PlayerConnection();
}
