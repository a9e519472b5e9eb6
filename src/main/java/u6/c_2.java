package u6;

/** Hilt's ServiceComponent. */
public interface c_2 extends dagger.hilt.android.components.ServiceComponent {
}
