// Stand-in for the file library's file manager: one Config a file name.
package me.dorvivo.bimmcore.files;

import java.io.File;
import java.util.*;

public class FileManager {
	private final File folder;
	private final Map<String, Config> configs = new HashMap<>();

	public FileManager(File folder) { this.folder = folder; }
	public Config getConfig(String name) { return configs.computeIfAbsent(name, n -> new Config(new File(folder, n))); }
}
