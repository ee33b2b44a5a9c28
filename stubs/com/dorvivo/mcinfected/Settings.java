// Stand-in for the game's settings.
package com.dorvivo.mcinfected;

import com.dorvivo.mcinfected.Lobbys.Lobby;

public class Settings {
	public int getMaxPlayers(Lobby lobby) { return lobby.getMaxPlayers(); }
}
