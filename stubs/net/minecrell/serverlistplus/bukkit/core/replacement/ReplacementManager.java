// Stand-in for the server list plugin's placeholder registry.
package net.minecrell.serverlistplus.bukkit.core.replacement;

import java.util.*;

public final class ReplacementManager {
	private static final Set<LiteralPlaceholder> dynamic = new LinkedHashSet<>();
	public static Set<LiteralPlaceholder> getDynamic() { return dynamic; }
}
