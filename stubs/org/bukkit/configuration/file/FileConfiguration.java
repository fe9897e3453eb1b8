// Bukkit stand-in: YAML; a path is a key; a default is copied in as it is added.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	public final Path file;
	private Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(Path file) {
		this.file = file;
		try {
			values = Objects.requireNonNullElse(new Yaml().load(Files.readString(file)), values);
		} catch (IOException e) {}
	}

	public FileConfiguration options() { return this; }
	/**
	 * Does nothing here; Bukkit saves defaults only after copyDefaults(true).
	 */
	public void copyDefaults(boolean copyDefaults) {}
	public void addDefault(String path, Object value) { if (get(path) == null) set(path, value); }
	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	public List<String> getStringList(String path) { return new ArrayList<>(get(path) instanceof List<?> l ? (List<String>) l : List.of()); }

	public Object get(String path) { return values.get(path); }
	public void set(String path, Object value) { values.put(path, value); }

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
