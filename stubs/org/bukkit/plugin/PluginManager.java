// Stand-in for the Bukkit API's plugin manager: plugins and listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();

	public List<JavaPlugin> getPlugins() { return plugins; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public JavaPlugin getPlugin(String name) {
		return plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
	}

	/**
	 * Bukkit has six priorities and honours ignoreCancelled; here three priorities run in order,
	 * then listeners in registration order.
	 */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values())
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler == null || handler.priority() != priority || !method.getParameterTypes()[0].isInstance(event))
						continue;
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println(method.getName() + ": " + e.getCause());
					}
				}
	}
}
