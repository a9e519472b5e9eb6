package app.events

/**
 * Something that happened and can be dispatched.
 */
interface Event
