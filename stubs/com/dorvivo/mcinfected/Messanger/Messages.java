// Stand-in for the game's message keys: "__" stands for a dot.
package com.dorvivo.mcinfected.Messanger;

public enum Messages {
	Command__Game__Leave
}
