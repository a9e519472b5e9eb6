/*
 * Declares a yes-or-no test applied to a single value of any type.
 */
package app.validation;

public interface ValuePredicate {
    boolean test(Object value);
}
