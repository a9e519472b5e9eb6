package contextaware;

/** AndroidX's OnContextAvailableListener (androidx.activity.contextaware). */
public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
