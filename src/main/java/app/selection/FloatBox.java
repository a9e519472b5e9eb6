/*
 * Mutable holder for a nullable Float; clear resets it to null, its initial state.
 */
package app.selection;

public final class FloatBox {

    private Float value;

    public final Float getValue() {
        return this.value;
    }

    public final void clear() {
        this.value = null;
    }

    public final void setValue(Float value) {
        this.value = value;
    }
}
