package util;

import dagger.internal.Preconditions;

/**
 * The checks a component makes on its inputs and provided values (Dagger's Preconditions).
 */
public final class ComposeUtils {

    private ComposeUtils() {
    }

    /**
     * Throws IllegalStateException naming type when a builder input was never set.
     */
    public static <T> void requireSet(Class<T> type, T value) {
        Preconditions.checkBuilderRequirement(value, type);
    }

    /**
     * Throws NullPointerException when a module hands out null.
     */
    public static <T> T checkProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
