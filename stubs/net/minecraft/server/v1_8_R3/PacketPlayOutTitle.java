// Stand-in for Minecraft 1.8.8 internals: the packet that shows a player a title or subtitle.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle {

	public enum EnumTitleAction {
		TITLE, SUBTITLE
	}

	public final EnumTitleAction action;
	public final IChatBaseComponent text;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this.action = action;
		this.text = text;
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this(action, text);
	}
}
