package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings by key.
 */
public final class ConfigStore {
    private final Map<String, Object> values;

    public ConfigStore(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    /**
     * Returns the setting stored under key, or null when there is none.
     */
    public static Object lookup(ConfigStore store, String key) {
        return store.values.get(key);
    }
}
