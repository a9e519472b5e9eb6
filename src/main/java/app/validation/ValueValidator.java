/*
 * Declares a check that tells whether one value of any type is valid.
 */
package app.validation;

public interface ValueValidator {
    boolean validate(Object value);
}
