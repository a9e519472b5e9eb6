/*
 * A ClassCastException subtype that carries only a caller-supplied message.
 */
package app.coroutines;

public final class CastFailureException extends ClassCastException {

    public CastFailureException(String str) {
        super(str);
    }
}
