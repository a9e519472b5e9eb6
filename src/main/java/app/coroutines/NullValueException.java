/*
 * A NullPointerException subtype with only the default, message-less constructor.
 */
package app.coroutines;

public final class NullValueException extends NullPointerException {
}
