/*
 * Restores one of four types from a Bundle and runs value and list checks, both chosen by the
 * constructor kind. invoke and run forward their argument to fixed static functions whatever kind
 * is.
 */
package app.handlers

import android.os.Bundle
import com.mapbox.bindgen.Expected
import com.mapbox.common.EventsServiceError
import com.mapbox.common.EventsServiceResponseCallback
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationError
import com.mapbox.maps.module.telemetry.MapTelemetryImpl
import ads.tracking.RouteSourceFactory
import selection.SelectionParams
import validation.ListCheck
import validation.ValueCheck

class RangeDispatcher(@JvmField val kind: Int) :
    AppContext.Creator,
    Expected.Transformer<Any, Any>,
    EventsServiceResponseCallback,
    ValueCheck,
    ListCheck {

    override fun isValid(params: List<*>): Boolean = when (kind) {
        20 -> params.size >= 1
        21 -> params.size >= 1
        23 -> params.size >= 1
        else -> params.size >= 1
    }

    /**
     * Kind 24 and every unlisted kind require a Double in the closed range 0.0 to 1.0, so 1.0
     * passes and 1.5 fails. The other kinds test a non-empty String or a non-negative Long through
     * a cast that throws on the wrong type.
     */
    override fun accepts(event: Any): Boolean = when (kind) {
        7 -> (event as String).length > 0
        10 -> (event as Long) >= 0L
        12 -> (event as String).length >= 1
        14 -> (event as String).length >= 1
        15 -> (event as Long) >= 0L
        18 -> (event as Long) >= 0L
        19 -> (event as String).length >= 1
        22 -> (event as String).length >= 1
        24 -> (event as Double) >= 0.0 && (event as Double) <= 1.0
        26 -> (event as Long) >= 0L
        else -> (event as Double) >= 0.0 && (event as Double) <= 1.0
    }

    /**
     * Kinds 0, 2 and 3 pick a type; all others restore a SelectionParams.Entry.
     */
    override fun fromBundle(bundle: Bundle): AppContext = when (kind) {
        0 -> MediaEntry.Options.fromBundle(bundle)
        2 -> PlaybackTimeline.Span.fromBundle(bundle)
        3 -> RouteSourceFactory.fromBundle(bundle)
        else -> SelectionParams.Entry.fromBundle(bundle)
    }

    /**
     * The argument must be a LocationError or the cast throws.
     */
    override fun invoke(arg: Any): Any = GoogleLiveTrackingClient.h(arg as LocationError)

    override fun run(event: EventsServiceError) {
        MapTelemetryImpl.b(event)
    }
}
