/*
 * A single-method check that says whether a list of parameters passes.
 */
package validation;

import java.util.List;

public interface ListCheck {
    boolean isValid(List<?> params);
}
