/*
 * Enum of three handle positions, plain constants without fields or behavior.
 */
package app.selection;

public enum HandlePosition {
    TopLeft,
    TopRight,
    TopMiddle
}
