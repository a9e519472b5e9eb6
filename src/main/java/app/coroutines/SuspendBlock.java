/*
 * An abstract block that is invoked with a Unit and a Continuation; the arity given to its
 * constructor is not stored.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock<T, R> {

    private SuspendBlock() {
    }

    public SuspendBlock(int arity) {
        this();
    }

    public abstract void invoke(Unit unit, Continuation continuation);
}
