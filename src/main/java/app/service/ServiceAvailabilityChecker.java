package app.service;

import kotlin.coroutines.Continuation;

public interface ServiceAvailabilityChecker {
    /**
     * The suspending forms return the Boolean through the continuation. The Async forms report it
     * through the callback.
     */
    Object isAvailable(String packageName, Continuation<? super Boolean> continuation);
    Object isEnabled(String packageName, Continuation<? super Boolean> continuation);
    void checkAsync(String packageName, x7.i_2<? super Boolean> callback);
    void checkEnabledAsync(String packageName, x7.i_2<? super Boolean> callback);
}
