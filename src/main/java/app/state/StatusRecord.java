package app.state;

/**
 * A status with its code.
 */
public final class StatusRecord {
    public final int code;

    public StatusRecord(int code) {
        this.code = code;
    }
}
