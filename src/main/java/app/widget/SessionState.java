/*
 * Declares SessionState, which holds only a nested Callback interface without methods.
 */
package app.widget;

public interface SessionState {

    interface Callback {
    }
}
