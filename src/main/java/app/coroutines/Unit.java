/*
 * A singleton value whose only instance is INSTANCE, printed as kotlin.Unit.
 */
package app.coroutines;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    public final String toString() {
        return "kotlin.Unit";
    }
}
