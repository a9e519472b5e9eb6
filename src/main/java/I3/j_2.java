package I3;

import dagger.internal.Preconditions;

/** Dagger's Preconditions: k(type, value) is checkBuilderRequirement(value, type). */
public final class j_2 {
    private j_2() {
    }

    public static <T> void k(Class<T> type, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
