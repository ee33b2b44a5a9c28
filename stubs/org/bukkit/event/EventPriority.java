// Stand-in for the Bukkit API's event priorities, in calling order.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, NORMAL, HIGHEST
}
