package t6;

/** Hilt's ViewModelLifecycle. */
public interface b_2 extends dagger.hilt.android.ViewModelLifecycle {
}
