package app.tracking

/**
 * What a load that a dispatched error belongs to was loading.
 */
interface Tracker
