package dagger.hilt.android.internal.managers;

/** ServiceComponentManager's entry point, as the app component serves it. */
public final class f_2 {
    private f_2() {
    }

    /** ServiceComponentBuilderEntryPoint. */
    public interface a_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        @Override
        v6.c_2 serviceComponentBuilder();
    }
}
