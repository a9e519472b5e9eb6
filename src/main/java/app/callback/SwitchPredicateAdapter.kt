/*
 * Gathers several callback interfaces into one object whose test and isValid branch on id while
 * the other methods ignore it. test checks one value, and isValid requires a non-empty list.
 * accepts returns false for every input, and onToggle does nothing. fromBundle delegates to
 * StoredRecord.Factory, and run passes the location error to BaseLiveTrackingClient.c.
 */
package app.callback

import android.os.Bundle
import app.handlers.BundleStorable
import app.metadata.TagDecoder
import app.records.StoredRecord
import app.toggle.ToggleView
import app.validation.ListValidator
import app.validation.ValuePredicate
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.common.location.LocationError

// One class serves several callbacks; [id] selects which behaviour applies.
class SwitchPredicateAdapter(@JvmField val id: Int) :
    TagDecoder.FrameFilter,
    BundleStorable.Creator,
    LocationClientStartStopCallback,
    ToggleView.Listener,
    ValuePredicate,
    ListValidator {

    /**
     * id 7 returns true without casting. The Long branches pass 0L or more, and unlisted ids need
     * a non-empty String; e.g. id 3 with "ab" gives true.
     */
    override fun test(value: Any): Boolean =
        when (this.id) {
            7 -> true
            11 -> (value as Long) >= 0L
            16 -> (value as Long) >= 0L
            20 -> (value as Long) >= 0L
            25 -> (value as Long) >= 0L
            27 -> (value as Long) >= 0L
            else -> (value as String).length >= 1
        }

    override fun isValid(args: MutableList<*>?): Boolean =
        when (this.id) {
            14 -> args!!.size >= 1
            15 -> args!!.size >= 1
            19 -> args!!.size >= 1
            22 -> args!!.size >= 1
            23 -> args!!.size >= 1
            24 -> args!!.size >= 1
            else -> args!!.size >= 1
        }

    override fun accepts(i0: Int, i1: Int, i2: Int, i3: Int, i4: Int): Boolean = false

    override fun onToggle(enabled: Boolean) {}

    override fun fromBundle(bundle: Bundle): BundleStorable =
        StoredRecord.Factory.fromBundle(bundle)

    override fun run(error: LocationError?) {
        BaseLiveTrackingClient.c(error)
    }
}
