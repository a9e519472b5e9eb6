package z6;

/** Hilt's GeneratedComponent (dagger.hilt.internal), the mark EntryPoints looks for on a component. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
