/*
 * Declares an empty map view model type with an empty nested Callback.
 */
package app.image;

public interface BaseMapViewModel {

    interface Callback {
    }
}
