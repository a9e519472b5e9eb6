package hilt;

/** Hilt's GeneratedComponentManager (dagger.hilt.internal), as the activity and the services implement it. */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
