package z4;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** Guava's ImmutableMap builder: b() is builder(), a_2.b(k, v) is put, a_2.a() is buildOrThrow. */
public final class r_2 {
    private r_2() {
    }

    public static <K, V> a_2<K, V> b() {
        return new a_2<>();
    }

    public static final class a_2<K, V> {
        private final ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();

        public a_2<K, V> b(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public Map<K, V> a() {
            return builder.buildOrThrow();
        }
    }
}
