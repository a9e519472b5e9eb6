package u6;

/** Hilt's ActivityRetainedComponent. */
public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
