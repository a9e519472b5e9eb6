package app.tracking

/**
 * The kind of data a load that a dispatched error belongs to was loading.
 */
interface TrackerConfig
