// Stand-in for the server list plugin's literal placeholder.
package net.minecrell.serverlistplus.bukkit.core.replacement;

import net.minecrell.serverlistplus.bukkit.core.ServerListPlusCore;
import net.minecrell.serverlistplus.bukkit.core.status.StatusResponse;

public abstract class LiteralPlaceholder {
	private final String literal;

	protected LiteralPlaceholder(String literal) { this.literal = literal; }
	public String getLiteral() { return literal; }
	protected String replace(String text, Object value) { return text.replace(literal, String.valueOf(value)); }
	public abstract String replace(StatusResponse response, String text);
	public abstract String replace(ServerListPlusCore core, String text);
}
