/*
 * A RuntimeException subtype with only a no-argument constructor and no message.
 */
package app.coroutines;

public final class UnexpectedStateException extends RuntimeException {
}
