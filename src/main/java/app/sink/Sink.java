package app.sink;

/**
 * Takes items one at a time.
 */
public interface Sink<T> {

    /**
     * Returns whether the item was taken; a sink may also refuse it by throwing.
     */
    boolean offer(T item);

    final class Defaults {

        private Defaults() {
        }

        /**
         * A sink that takes nothing: every offer throws IllegalStateException.
         */
        public static <T> Sink<T> create() {
            return item -> {
                throw new IllegalStateException("Sink is full, item refused: " + item);
            };
        }
    }
}
