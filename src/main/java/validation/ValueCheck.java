/*
 * A single-method check that says whether one given object is accepted.
 */
package validation;

public interface ValueCheck {
    boolean accepts(Object event);
}
