/*
 * Enum of three region states, plain constants without data.
 */
package app.download.model;

public enum RegionState {
    Unknown,
    Entered,
    Exited
}
