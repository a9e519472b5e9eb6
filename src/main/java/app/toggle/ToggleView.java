/*
 * Declares a listener told the new on or off state when something toggles.
 */
package app.toggle;

public interface ToggleView {

    interface Listener {
        void onToggle(boolean enabled);
    }
}
