/*
 * Wraps the unit and the holder's context in a BlockingCoroutine and returns what its run() gives
 * back.
 */
package app.coroutines;

import scope.CoroutineContextHolder;

public final class CoroutineStarter {
    public static final Object start(CoroutineContextHolder coroutineContextHolder, Unit unit) {
        return new BlockingCoroutine<>(unit, coroutineContextHolder.getContext()).run();
    }
}
