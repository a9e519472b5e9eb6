package z4;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Guava's ImmutableSet of class names, as Hilt's view model key set: A(names) is copyOf(names). */
public final class s_2 extends AbstractSet<String> {
    private final ImmutableSet<String> names;

    private s_2(ImmutableSet<String> names) {
        this.names = names;
    }

    public static s_2 A(String[] names) {
        return new s_2(ImmutableSet.copyOf(names));
    }

    /** The set as Hilt 2.51 reads it: a map from each class (looked up lazily by name) to true. */
    public Map<Class<?>, Boolean> asKeyMap() {
        ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builder();
        for (String name : names) {
            keys.put(name, Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys.buildOrThrow());
    }

    @Override
    public Iterator<String> iterator() {
        return names.iterator();
    }

    @Override
    public int size() {
        return names.size();
    }
}
