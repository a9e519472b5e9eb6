/*
 * Kind that carries an int resource id, read back through getResId.
 */
package app.image.source;

public final class ResourceKind extends SourceBody.Kind {
    private final int resId;

    public ResourceKind(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
