package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.base.zac;

/**
 * Reads the values a binder call wrote with the play-services parcel helpers.
 */
final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Reads a null marker and, when it is not null, the value the creator builds; the parcel's
     * position moves past both.
     */
    @SuppressWarnings("unchecked")
    static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return (T) zac.zaa(parcel, creator);
    }
}
