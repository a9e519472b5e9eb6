package u6;

/**
 * Hilt's ActivityComponent. c() is the component's hook for injecting the activity's own fields
 * (MainActivityInjector.inject runs it).
 */
public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
    void c();
}
