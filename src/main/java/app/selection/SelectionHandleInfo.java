/*
 * Immutable value pairing a w.Handle with a packed long position. Equality checks the handle by
 * reference and the positions with S.c_2.f.
 */
package app.selection;

public final class SelectionHandleInfo {

    private final w.Handle handle;
    private final long position;

    public SelectionHandleInfo(w.Handle handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SelectionHandleInfo)) {
            return false;
        } else {
            SelectionHandleInfo other = (SelectionHandleInfo) o;
            // Handles are compared with !=, that is, by reference.
            if (this.handle != other.handle) {
                return false;
            } else {
                return S.c_2.f(this.position, other.position);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.handle.hashCode();
        // Hashes the raw position bits and combines them with the handle's hash using the 31
        // multiplier.
        return result * 31 + Long.hashCode(this.position);
    }

    @Override
    public String toString() {
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + S.c_2.m(this.position) + ")";
    }
}
