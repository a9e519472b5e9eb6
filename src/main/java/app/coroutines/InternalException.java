/*
 * A RuntimeException subtype that is constructed only with a message string.
 */
package app.coroutines;

public final class InternalException extends RuntimeException {

    public InternalException(String str) {
        super(str);
    }
}
