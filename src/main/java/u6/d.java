package u6;

/** Hilt's ViewModelComponent. */
public interface d extends dagger.hilt.android.components.ViewModelComponent {
}
