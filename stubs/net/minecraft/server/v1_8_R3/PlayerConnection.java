// Stand-in for Minecraft 1.8.8 internals: a player's connection, which keeps what it was sent.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

	public final List<String> shown = new ArrayList<>();

	public void sendPacket(PacketPlayOutTitle packet) {
		shown.add(packet.action + " " + packet.text.getText());
	}
}
