package state

/** A scroll position held by a view model (Compose's ScrollState), e.g. the route info tab's. */
typealias ProgressState = androidx.compose.foundation.ScrollState
