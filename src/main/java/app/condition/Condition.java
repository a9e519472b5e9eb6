/*
 * A yes-or-no check; isMet returns whether it holds.
 */
package app.condition;

public interface Condition {
    boolean isMet();
}
