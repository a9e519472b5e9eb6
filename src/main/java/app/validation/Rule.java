package app.validation;

/**
 * Tells whether one value is acceptable.
 */
public interface Rule {
    boolean accepts(Object value);
}
