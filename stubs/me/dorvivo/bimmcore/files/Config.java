// Stand-in for the file library's YAML file.
package me.dorvivo.bimmcore.files;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
	private final File file;
	private final YamlConfiguration yaml;
	private JavaPlugin resourcePlugin;

	public Config(File file) { this.file = file; yaml = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration(); }
	public YamlConfiguration get() { return yaml; }
	public boolean fileExists() { return file.exists(); }
	public void setResourcePlugin(JavaPlugin plugin) { resourcePlugin = plugin; }

	public void copyDefaults(boolean copy) {
		yaml.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(resourcePlugin.getResource(file.getName()))));
		yaml.getOptions().setCopyDefaults(copy);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try { yaml.save(file); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
