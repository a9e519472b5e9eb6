/*
 * Holds one mutable Integer, which stays null until setValue is called and can be set back to
 * null.
 */
package app.service;

public final class NullableIntHolder {

    private Integer value;

    public final Integer getValue() {
        return this.value;
    }

    public final void setValue(Integer value) {
        this.value = value;
    }
}
