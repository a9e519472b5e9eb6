/*
 * Implements several callback interfaces in one object. Only test, isValid and fromBundle branch
 * on the immutable id. test checks a value's type and range, isValid requires a non-empty list,
 * and fromBundle rebuilds a stored record. isMet returns false, and the other methods forward
 * their argument to a listener or library call.
 */
package app.callback

import android.os.Bundle
import app.condition.Condition
import app.events.EventConsumer
import app.events.ListenerRegistry
import app.handlers.BundleStorable
import app.handlers.GroupRecord
import app.handlers.PlaybackController
import app.handlers.StateRecord
import app.validation.ListValidator
import app.validation.ValuePredicate
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.compat.LocationEngineImpl

// One class serves several callbacks; [id] selects which behaviour applies.
class CallbackDispatcher(@JvmField val id: Int) :
    BundleStorable.Creator,
    ListenerRegistry.Event,
    EventConsumer,
    Expected.Action<Any?>,
    Condition,
    ValuePredicate,
    ListValidator {

    /**
     * Each branch casts value to the type it checks, so a value of another type, or null, throws;
     * e.g. id 10 gives true for 5L and false for -1L.
     */
    override fun test(value: Any?): Boolean =
        when (this.id) {
            // Comparing with false leaves the length check unchanged: a zero-length string gives
            // false, "a" gives true.
            8 -> ((value as String).length >= 1 != false)
            10 -> ((value as Long) >= 0L != false)
            12 -> ((value as String).length >= 1 != false)
            13 -> ((value as String).length >= 1 != false)
            // Strictly positive, so 0.0 gives false and 0.5 gives true.
            16 -> ((value as Double) > 0.0 != false)
            17 -> ((value as Long) >= 0L != false)
            18 -> ((value as Long) >= 0L != false)
            // Fraction in the range 0..1
            20 -> ((value as Double) >= 0.0 && value <= 1.0)
            26 -> ((value as Long) >= 0L != false)
            28 -> ((value as Long) >= 0L != false)
            else -> ((value as Long) >= 0L != false)
        }

    /**
     * Every id applies the same rule: a list passes with at least one element, and a null list
     * throws at !!.
     */
    override fun isValid(args: MutableList<*>?): Boolean =
        when (this.id) {
            15 -> (args!!.size >= 1 != false)
            19 -> (args!!.size >= 1 != false)
            21 -> (args!!.size >= 1 != false)
            22 -> (args!!.size >= 1 != false)
            23 -> (args!!.size >= 1 != false)
            else -> (args!!.size >= 1 != false)
        }

    override fun accept(value: Any?) {
        (value as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
    }

    override fun isMet(): Boolean = false

    /**
     * id 3 builds a StateRecord and every other id a GroupRecord.Entry from the same bundle.
     */
    override fun fromBundle(bundle: Bundle): BundleStorable =
        when (this.id) {
            3 -> StateRecord.fromBundle(bundle)
            else -> GroupRecord.Entry.fromBundle(bundle)
        }

    override fun invoke(listener: Any?): Unit =
        (listener as PlaybackController.Listener).onSeekProcessed()

    override fun run(value: Any?) {
        // The cast is to a nullable type, so null reaches LocationEngineImpl.d.
        LocationEngineImpl.d(value as LocationError?)
    }
}
