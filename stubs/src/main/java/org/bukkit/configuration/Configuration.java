// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.Map;

public class Configuration {
	private final Map<String, Object> values;

	public Configuration(Map<String, Object> values) { this.values = values; }
	public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }

	public String getString(String path) {
		// Dotted paths reach no nested section here, unlike Bukkit.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
