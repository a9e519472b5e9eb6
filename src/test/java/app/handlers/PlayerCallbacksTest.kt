/*
 * Robolectric tests that call the player, DRM and ad callback classes directly and check which
 * listener method or target each kind reaches. The first test routes events through an ExoPlayer
 * DRM EventDispatcher, a playback listener and an observer, and expects them in call order. The
 * second checks that DelegatingCallback forwards to its targets and that two dispatchers build the
 * primary and secondary view bindings. The third checks that three track entry factories produce
 * one entry per support value. The fourth checks four-character frame id matching by version.
 */
package app.handlers

import adbridge.AdBridge
import adview.PrimaryBinding
import adview.SecondaryBinding
import ads.tracking.RouteSourceFactory
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.callback.DelegatingCallback
import app.callback.SwitchAdapter
import app.dispatch.FlaggedListRouter
import app.dispatch.MultiActionRouter
import app.dispatch.StringListRouter
import app.dispatch.ValueRule
import app.rules.RuleSelector
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.my.target.ads.a_2
import com.my.target.e0_2
import com.my.target.instreamads.InstreamAd
import com.my.target.l5_2
import com.my.target.m_2
import com.my.target.n2_2
import com.yandex.mobile.ads.exo.drm.f_2
import com.yandex.mobile.ads.exo.offline.c_2
import com.yandex.mobile.ads.impl.fz0
import events.FlagBits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sessions.SessionListener

/** The player and ad callbacks: each call reaches the listener method or target its kind names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerCallbacksTest {

    @Test
    fun playerEventsReachTheirListenerMethods() {
        val calls = ArrayList<String>()
        val dispatcher = DrmSessionEventListener.EventDispatcher()
        // Only two listener methods are overridden, and the two dispatcher calls below must reach
        // them.
        dispatcher.addEventListener(Handler(Looper.getMainLooper()), object : DrmSessionEventListener {
            override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) { calls.add("loaded") }
            override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) { calls.add("restored") }
        })
        // The callback dispatcher and SwitchAdapter, both with kind 0, fire different DRM events
        // on one dispatcher: keys loaded, then keys restored.
        app.callback.CallbackDispatcher(0).accept(dispatcher)
        SwitchAdapter(0).accept(dispatcher)
        app.callback.CallbackDispatcher(0).invoke(object : PlaybackController.Listener {
            override fun onSeekProcessed() { calls.add("seek") }
        })
        KindDispatcher(0).invoke(object : Playback.Observer {
            override fun onRenderedFirstFrame() { calls.add("frame") }
        })
        // ValueRule kind 0 invokes the callback it is given, adding the last entry.
        ValueRule(0).accept(f_2.a_2 { calls.add("drm") })
        assertEquals(listOf("loaded", "restored", "seek", "frame", "drm"), calls)

        // handleResult needs a SessionListener as its first argument: a listener with no overrides
        // is accepted, and a plain object throws ClassCastException.
        CallbackDispatcher(0).handleResult(object : SessionListener {}, FlagBits(1))
        assertThrows(ClassCastException::class.java) { CallbackDispatcher(0).handleResult(Any(), FlagBits()) }
    }

    @Test
    fun adCallbacksReachTheirTargets() {
        val notified = ArrayList<String>()
        // Each a() call runs the listener set on its target once, in call order.
        DelegatingCallback(1, e0_2().apply { listener = e0_2.d { notified.add("e0") } }).a()
        DelegatingCallback(0, l5_2().apply { listener = Runnable { notified.add("l5") } }).a()
        assertEquals(listOf("e0", "l5"), notified)

        val ad = InstreamAd()
        val response = n2_2()
        // All three calls use kind 0, yet what a() or getItems() does depends on the target passed
        // in.
        DelegatingCallback(0, ad).a(response, m_2())
        assertSame(response, ad.response)
        val download = c_2()
        val item = fz0()
        DelegatingCallback(0, download).a(item, 3)
        assertSame(item, download.item)
        assertEquals(3, download.state)
        assertEquals(listOf("a"), DelegatingCallback(0, listOf("a")).getItems())

        val context = ApplicationProvider.getApplicationContext<Context>()
        val parent = FrameLayout(context)
        val args = a_2()
        val bridge = object : AdBridge {}
        // Kind 3 of KindDispatcher builds a PrimaryBinding and kind 3 of CallbackDispatcher builds
        // a SecondaryBinding, each keeping the parent, args and bridge it was given.
        val primary = KindDispatcher(3).createView(parent, args, bridge)
        val secondary = CallbackDispatcher(3).createView(parent, args, bridge)
        assertTrue(primary is PrimaryBinding && secondary is SecondaryBinding)
        assertEquals(listOf(parent, args, bridge), listOf(primary.parent, primary.webViewArgs, primary.bridge))
        assertEquals(listOf(parent, args, bridge), listOf(secondary.parent, secondary.webViewArgs, secondary.bridge))
    }

    @Test
    fun trackEntryFactoriesListOneEntryPerTrack() {
        val settings = RuleSelector.Settings()
        val group = RouteSourceFactory.fromBundle(Bundle())
        // Two support values give two entries: trackIndex 0 with support 4 and trackIndex 1 with
        // support 0.
        val support = intArrayOf(4, 0)
        val mixed = intArrayOf(1)
        // Each factory holds its own extra value, which must appear on every entry alongside
        // renderer index 2, the group and the settings.
        for ((factory, extra) in listOf(
            FlaggedListRouter(settings, true) to true,
            StringListRouter(settings, 0, "en") to "en",
            MultiActionRouter(settings, 0, mixed) to mixed,
        )) {
            val entries = factory.create(2, group, support)
            assertEquals(listOf(0 to 4, 1 to 0), entries.map { it.trackIndex to it.support })
            entries.forEach {
                assertEquals(listOf(2, group, settings, extra), listOf(it.rendererIndex, it.group, it.settings, it.extra))
            }
        }
    }

    @Test
    fun frameFilterMatchesCommentAndLookupFrames() {
        val filter = KindDispatcher(0)
        fun id(text: String, version: Int) = filter.matchesFourCc(version, text[0].code, text[1].code, text[2].code, text[3].code)
        // The version decides the match: COMX passes at version 2 but not at 3, COMM at 3 and MLLT
        // at 4 pass, and TIT2 is rejected.
        assertEquals(
            listOf(true, true, true, false, false),
            listOf(id("COMM", 3), id("MLLT", 4), id("COMX", 2), id("COMX", 3), id("TIT2", 3)),
        )
        // SwitchPredicateAdapter kind 0 rejects COMM at version 2.
        assertEquals(false, app.callback.SwitchPredicateAdapter(0).accepts(2, 'C'.code, 'O'.code, 'M'.code, 'M'.code))
    }
}
