/*
 * Declares a check that tells whether a whole list of values passes.
 */
package app.validation;

import java.util.List;

public interface ListValidator {
    boolean isValid(List<?> values);
}
