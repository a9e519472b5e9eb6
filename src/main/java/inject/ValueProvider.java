package inject;

/**
 * A Dagger provider of T: get builds a value, or hands out the one it holds.
 */
public interface ValueProvider<T> extends dagger.internal.Provider<T> {
}
