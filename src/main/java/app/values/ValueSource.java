package app.values;

/**
 * Gives the value stored under a key, or null.
 */
public interface ValueSource {
    Object get(String key);
}
