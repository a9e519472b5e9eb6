/*
 * Chooses, by the constructor kind, which type fromBundle restores and which test accepts applies.
 * invoke ignores kind and hands a LocationError to a fixed static function.
 */
package app.handlers

import android.os.Bundle
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.AndroidLiveTrackingClient
import com.mapbox.common.location.LocationError
import tracks.TrackGroupSet
import validation.ListCheck
import validation.ValueCheck

class ValueDispatcher(@JvmField val kind: Int) :
    AppContext.Creator,
    Expected.Transformer<Any, Any>,
    ValueCheck,
    ListCheck {

    override fun isValid(params: List<*>): Boolean = when (kind) {
        18 -> params.size >= 1
        19 -> params.size >= 1
        20 -> params.size >= 1
        21 -> params.size >= 1
        22 -> params.size >= 1
        26 -> params.size >= 1
        27 -> params.size >= 1
        else -> params.size >= 1
    }

    /**
     * Kind 14 needs a strictly positive Double, so 0.0 fails there, while the else branch allows
     * 0.0 to 1.0 and accepts it. The other listed kinds cast to String or Long and throw on the
     * wrong type.
     */
    override fun accepts(event: Any): Boolean = when (kind) {
        6 -> (event as String).length >= 1
        7 -> (event as Long) >= 0L
        8 -> (event as Long) >= 0L
        9 -> (event as String).length >= 1
        10 -> (event as String).length >= 1
        11 -> (event as String).length >= 1
        12 -> (event as Long) >= 0L
        13 -> (event as Long) >= 0L
        14 -> (event as Double) > 0.0
        15 -> (event as Long) >= 0L
        16 -> (event as Long) >= 0L
        23 -> (event as Long) >= 0L
        24 -> (event as Long) >= 0L
        25 -> (event as String).length >= 1
        else -> ((event as Double) >= 0.0 && (event as Double) <= 1.0)
    }

    /**
     * Only kind 0 restores SavedState; any other kind yields a TrackGroupSet.
     */
    override fun fromBundle(bundle: Bundle): AppContext = when (kind) {
        0 -> SavedState.fromBundle(bundle)
        else -> TrackGroupSet.fromBundle(bundle)
    }

    override fun invoke(arg: Any): Any = AndroidLiveTrackingClient.d(arg as LocationError)
}
