package ads.core;

/**
 * Told the result of an ad call.
 */
public interface Callback {
}
