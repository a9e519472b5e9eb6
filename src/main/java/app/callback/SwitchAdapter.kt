/*
 * Implements several callback interfaces in one object whose test, isValid and fromBundle branch
 * on id, while accept and invoke ignore it. test validates one value, and isValid requires a
 * non-empty list. fromBundle rebuilds a record from a Bundle, and invoke returns the result of
 * passing a nullable location error to LocationServiceImpl.b. Only the immutable id is held, so
 * the methods share no changing state.
 */
package app.callback

import android.os.Bundle
import app.events.EventConsumer
import app.handlers.BundleStorable
import app.image.BaseMapViewModel
import app.media.MediaRecord
import app.selection.SelectionRecord
import app.validation.ListValidator
import app.validation.ValuePredicate
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.LocationServiceImpl

// One class serves several callbacks; [id] selects which behaviour applies.
class SwitchAdapter(@JvmField val id: Int) :
    BaseMapViewModel.Callback,
    EventConsumer,
    BundleStorable.Creator,
    Expected.Transformer<Any?, Any?>,
    ValuePredicate,
    ListValidator {

    /**
     * id 6 returns true without casting, even for null. Long branches pass 0L and above, while
     * String branches and unlisted ids pass non-empty strings; e.g. id 9 with -3L gives false.
     */
    override fun test(value: Any?): Boolean =
        when (this.id) {
            6 -> true
            7 -> ((value as String).length >= 1 != false)
            8 -> ((value as String).length >= 1 != false)
            9 -> ((value as Long) >= 0L != false)
            10 -> ((value as Long) >= 0L != false)
            11 -> ((value as String).length >= 1 != false)
            12 -> ((value as String).length >= 1 != false)
            16 -> ((value as Long) >= 0L != false)
            17 -> ((value as Long) >= 0L != false)
            20 -> ((value as Long) >= 0L != false)
            24 -> ((value as Long) >= 0L != false)
            25 -> ((value as Long) >= 0L != false)
            26 -> ((value as Long) >= 0L != false)
            27 -> ((value as String).length >= 1 != false)
            else -> ((value as String).length >= 1 != false)
        }

    /**
     * All ids share one rule: an empty list gives false, one or more elements give true, and a
     * null list throws.
     */
    override fun isValid(args: MutableList<*>?): Boolean =
        when (this.id) {
            13 -> (args!!.size >= 1 != false)
            15 -> (args!!.size >= 1 != false)
            18 -> (args!!.size >= 1 != false)
            19 -> (args!!.size >= 1 != false)
            21 -> (args!!.size >= 1 != false)
            22 -> (args!!.size >= 1 != false)
            23 -> (args!!.size >= 1 != false)
            else -> (args!!.size >= 1 != false)
        }

    /**
     * A value that is not a DrmSessionEventListener.EventDispatcher, including null, throws
     * ClassCastException.
     */
    override fun accept(value: Any?) {
        (value as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
    }

    /**
     * id 3 yields a MediaRecord, and any other id a SelectionRecord.
     */
    override fun fromBundle(bundle: Bundle): BundleStorable =
        when (this.id) {
            3 -> MediaRecord.fromBundle(bundle)
            else -> SelectionRecord.fromBundle(bundle)
        }

    override fun invoke(value: Any?): Any? =
        LocationServiceImpl.b(value as LocationError?)
}
