package app.util

/** A switch for a feature. */
interface FeatureFlag {
    val isEnabled: Boolean
}
