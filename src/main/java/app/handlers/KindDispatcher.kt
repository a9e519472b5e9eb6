/*
 * Implements a listener-event callback, bundle restore, ID3 frame filter, flush callback, ad-view
 * factory and two checks in one object. The constructor kind chooses the branch in fromBundle and
 * accepts, while matchesFourCc, run, createView and invoke never look at it. Nothing but kind is
 * stored, and it is fixed at construction.
 */
package app.handlers

import android.os.Bundle
import android.view.ViewGroup
import com.my.target.ads.a_2
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.common.FlushOperationResultCallback
import com.mapbox.maps.MapProvider
import adbridge.AdBridge
import adview.AdSlot
import adview.AdViewFactory
import adview.PrimaryBinding
import events.ListenerRegistry
import id3.TagDecoder
import validation.ListCheck
import validation.ValueCheck

class KindDispatcher(@JvmField val kind: Int) :
    ListenerRegistry.Event,
    AppContext.Creator,
    TagDecoder.FrameFilter,
    FlushOperationResultCallback,
    AdViewFactory,
    ValueCheck,
    ListCheck {

    override fun isValid(params: List<*>): Boolean = when (kind) {
        14 -> params.size >= 1
        15 -> params.size >= 1
        17 -> params.size >= 1
        20 -> params.size >= 1
        21 -> params.size >= 1
        22 -> params.size >= 1
        23 -> params.size >= 1
        25 -> params.size >= 1
        else -> params.size >= 1
    }

    /**
     * Kind 7 accepts anything without a cast. Kinds 12, 16, 18, 24 and 28 want a non-negative Long
     * and every other kind a non-empty String, so kind 12 given 0L passes but kind 9 given 0L
     * throws ClassCastException.
     */
    override fun accepts(event: Any): Boolean = when (kind) {
        7 -> true
        8 -> (event as String).isNotEmpty()
        9 -> (event as String).length >= 1
        10 -> (event as String).length >= 1
        12 -> (event as Long) >= 0L
        13 -> (event as String).length >= 1
        16 -> (event as Long) >= 0L
        18 -> (event as Long) >= 0L
        24 -> (event as Long) >= 0L
        28 -> (event as Long) >= 0L
        else -> (event as String).length >= 1
    }

    // Matches the COMM and MLLT frame ids; for major version 2 the fourth character is ignored.
    override fun matchesFourCc(event: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        (id0.toChar() == 'C' && id1.toChar() == 'O' && id2.toChar() == 'M' && (id3.toChar() == 'M' || event == 2)) ||
                (id0.toChar() == 'M' && id1.toChar() == 'L' && id2.toChar() == 'L' && (id3.toChar() == 'T' || event == 2))

    /**
     * Kind 1 restores a MediaEntry; any other value restores a PlaybackTimeline.
     */
    override fun fromBundle(bundle: Bundle): AppContext = when (kind) {
        1 -> MediaEntry.fromBundle(bundle)
        else -> PlaybackTimeline.fromBundle(bundle)
    }

    override fun run(result: Expected<String, None>) {
        MapProvider.c(result)
    }

    override fun createView(
        parent: ViewGroup,
        webViewArgs: a_2,
        bridge: AdBridge
    ): AdSlot.Binding = PrimaryBinding(parent, webViewArgs, bridge)

    /**
     * Casts each listener to Playback.Observer, so a listener of another type throws
     * ClassCastException here.
     */
    override fun invoke(listener: Any) {
        (listener as Playback.Observer).onRenderedFirstFrame()
    }
}
