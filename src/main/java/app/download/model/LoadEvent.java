/*
 * Enum of five load-event constants, with no fields or methods.
 */
package app.download.model;

public enum LoadEvent {
    Data, Install, Map, Error, Finish,
}
