package z6;

/**
 * Hilt's GeneratedComponentManager (dagger.hilt.internal) under the short name the Application uses:
 * a() is generatedComponent().
 */
public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
