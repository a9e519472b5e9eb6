/*
 * Bundles several callback, factory and check interfaces into one object whose constructor kind
 * selects how fromBundle and accepts behave. The other callbacks ignore kind: they hand their
 * argument to a fixed static function or build a fixed binding type. The only state is kind, which
 * never changes after construction.
 */
package app.handlers

import android.os.Bundle
import android.view.ViewGroup
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.my.target.ads.a_2
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.common.EventsServiceError
import com.mapbox.common.EventsServiceResponseCallback
import com.mapbox.common.FlushOperationResultCallback
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.maps.MapProvider
import com.mapbox.maps.module.telemetry.MapTelemetryImpl
import adbridge.AdBridge
import adview.AdSlot
import adview.AdViewFactory
import adview.SecondaryBinding
import events.FlagBits
import events.ListenerRegistry
import format.FormatSpec
import sessions.SessionListener
import validation.ListCheck
import validation.ValueCheck

class CallbackDispatcher(@JvmField val kind: Int) :
    AppContext.Creator,
    ListenerRegistry.IterationDone,
    DrmSessionManager.DrmSessionReference,
    GoogleLiveTrackingClient.Companion.ResolveSkipInvalidVersion,
    FlushOperationResultCallback,
    EventsServiceResponseCallback,
    AdViewFactory,
    ListCheck,
    ValueCheck {

    /**
     * Only kinds 0 and 2 pick a specific type; every other kind, negative ones included, restores
     * a FormatSpec.
     */
    override fun fromBundle(bundle: Bundle): AppContext = when (kind) {
        0 -> MediaEntry.Part.fromBundle(bundle)
        2 -> PlaybackTimeline.Slot.fromBundle(bundle)
        else -> FormatSpec.fromBundle(bundle)
    }

    override fun handleResult(decryption: Any, result: FlagBits) {
        val r = decryption as SessionListener
    }

    override fun invoke(): Boolean = GoogleLiveTrackingClient.f()

    /**
     * Each branch, else included, needs at least one element, so an empty list fails for every
     * kind.
     */
    override fun isValid(params: List<*>): Boolean = when (kind) {
        17 -> params.size >= 1
        18 -> params.size >= 1
        20 -> params.size >= 1
        23 -> params.size >= 1
        24 -> params.size >= 1
        25 -> params.size >= 1
        28 -> params.size >= 1
        else -> params.size >= 1
    }

    /**
     * Kinds 12, 13, 16 and 26 test for a non-empty String and all others for a non-negative Long.
     * An argument of the other type throws ClassCastException instead of returning false, e.g.
     * kind 14 given "5".
     */
    override fun accepts(event: Any): Boolean = when (kind) {
        12 -> (event as String).length >= 1
        13 -> (event as String).length >= 1
        14 -> (event as Long) >= 0L
        15 -> (event as Long) >= 0L
        16 -> (event as String).length >= 1
        19 -> (event as Long) >= 0L
        21 -> (event as Long) >= 0L
        22 -> (event as Long) >= 0L
        26 -> (event as String).length >= 1
        else -> (event as Long) >= 0L
    }

    /**
     * Each call builds a new SecondaryBinding from the three arguments as given.
     */
    override fun createView(
        parent: ViewGroup,
        webViewArgs: a_2,
        bridge: AdBridge
    ): AdSlot.Binding = SecondaryBinding(parent, webViewArgs, bridge)

    override fun run(result: Expected<String, None>) {
        MapProvider.a(result)
    }

    override fun run(event: EventsServiceError) {
        MapTelemetryImpl.a(event)
    }

    override fun release() {}
}
