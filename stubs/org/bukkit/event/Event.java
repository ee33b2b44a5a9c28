// Stand-in for the Bukkit API's base event.
package org.bukkit.event;

public abstract class Event {
}
