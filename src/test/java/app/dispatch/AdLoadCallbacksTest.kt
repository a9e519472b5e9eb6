/*
 * Robolectric tests for the ad load and target routers, each built with a kind number and a target
 * and then called directly. The first test checks that each load callback puts the given response
 * on the view, ad or loader it was built with, or passes it to a loader's callback. The second
 * checks that target callbacks pass on the argument they hold, or call their target. The third
 * checks that collector events reach a GuideDownloadContinuation with the same collector and
 * flags. The kind number picks the branch, so one router class appears with several kinds and
 * targets.
 */
package app.dispatch

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.EventFlags
import app.state.StatusRecord
import com.my.target.a4_2
import com.my.target.ads.MyTargetView
import com.my.target.e5_2
import com.my.target.e9
import com.my.target.g6_2
import com.my.target.ga
import com.my.target.instreamads.InstreamAudioAd
import com.my.target.j2_2
import com.my.target.k_2
import com.my.target.l_2
import com.my.target.m_2
import com.my.target.n2_2
import com.my.target.nativeads.NativeAdLoader
import com.my.target.nativeads.NativeAppwallAd
import com.my.target.nativeads.NativeBannerAdLoader
import com.my.target.q6_2
import com.my.target.r2_2
import com.my.target.s4_2
import com.my.target.v2_2
import com.my.target.y5_2
import com.yandex.mobile.ads.impl.ac1
import com.yandex.mobile.ads.impl.g20
import com.yandex.mobile.ads.impl.n4_2
import com.yandex.mobile.ads.impl.p21
import com.yandex.mobile.ads.impl.re
import com.yandex.mobile.ads.video.playback.model.VideoAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ad load callbacks: each kind hands the loaded response to the ad or loader it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdLoadCallbacksTest {
    /**
     * One info object is passed to every call; no assertion reads it back.
     */
    private val info = m_2()

    @Test
    fun eachKindHandsTheResponseToItsTarget() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val view = MyTargetView(context)
        val banner = e9()
        // The banner must land on the view unchanged, since assertSame checks identity.
        AdLoadListener(view, 2, e5_2.a_2()).a(banner, info)
        assertSame(banner, view.response)
        val second = e9()
        // A second response through a different router replaces the first one on the same view.
        MultiActionRouter(view, 0, e5_2.a_2()).a(second, info)
        assertSame(second, view.response)

        val instream = j2_2()
        val n2 = n2_2()
        // The same AdLoadListener class reaches three different targets under kinds 3, 4 and 0,
        // with a different extra argument for each.
        AdLoadListener(instream, 3, s4_2()).a(n2, info)
        assertSame(n2, instream.response)
        val native = NativeAdLoader()
        val g6 = g6_2()
        AdLoadListener(native, 4, l_2()).a(g6, info)
        assertSame(g6, native.response)
        val other = r2_2()
        val v2 = v2_2()
        AdLoadListener(other, 0, s4_2()).a(v2, info)
        assertSame(v2, other.response)

        val audio = InstreamAudioAd()
        AudioAppwallRouter(5, audio).a(v2, info)
        assertSame(v2, audio.response)
        val appwall = NativeAppwallAd()
        val q6 = q6_2()
        AudioAppwallRouter(1, appwall).a(q6, info)
        assertSame(q6, appwall.response)
        val nativeBanner = NativeBannerAdLoader()
        NativeBannerListener(nativeBanner, l_2()).a(g6, info)
        assertSame(g6, nativeBanner.response)

        val loader = l_2()
        var handed: Any? = null
        // The loader's callback records the response it receives and ignores its second argument.
        loader.callback = l_2.b_2 { response, _ -> handed = response }
        // The response goes to the loader's callback rather than to a field, so the value captured
        // in handed is what gets checked.
        TripleArgAdListener(loader, e5_2(), context, 0).a(banner, info)
        assertSame(banner, handed)
    }

    @Test
    fun targetCallbacksPassTheirArgumentOn() {
        val item = k_2()
        val target = y5_2()
        // d() takes no argument; with kind 1 the router passes the item it was built with to the
        // target.
        ActionRouter(target, 1, item).d()
        assertSame(item, target.item)

        var refreshed = 0
        // With kind 0, each d() call runs the given action once.
        AudioAppwallRouter(0, a4_2 { refreshed++ }).d()
        assertEquals(1, refreshed)

        val ga = ga()
        // Both calls use kind 0 with different targets; the second target records both the item
        // the router holds and the argument passed to a().
        MultiActionRouter(ga, 0, "url").a()
        assertEquals("url", ga.value)
        val re = re()
        val ac = ac1()
        MultiActionRouter(re, 0, ac).a("tag")
        assertSame(ac, re.item)
        assertEquals("tag", re.value)

        val player = n4_2()
        val ad = VideoAd("ad")
        VideoAdRouter(player, 0, ad).a()
        assertSame(ad, player.videoAd)
        val value = g20()
        var got: g20? = null
        // Here the router holds a callback, and a(value) invokes it with the call's argument.
        VideoAdRouter(p21(), 0, p21.a_2 { got = it }).a(value)
        assertSame(value, got)
    }

    @Test
    fun collectorEventsReachTheListener() {
        val flags = EventFlags(1, 2)
        val collector = EventCollector()
        var seen: Pair<EventCollector, EventFlags>? = null
        val listener = object : GuideDownloadContinuation {
            override fun onEvents(collector: EventCollector, flags: EventFlags) {
                seen = collector to flags
            }
        }
        // invoke hands the collector the router was built with, together with the given flags, to
        // onEvents.
        AdLoadListener(collector, 0, null).invoke(listener, flags)
        assertEquals(collector to flags, seen)

        // Kind 0 needs no stored value, while kind 1 needs a StatusRecord and throws
        // NullPointerException when it holds null.
        ActionRouter(null, 0, null).invoke_2(listener)
        ActionRouter(null, 1, StatusRecord(3)).invoke_2(listener)
        assertThrows(NullPointerException::class.java) { ActionRouter(null, 1, null).invoke_2(listener) }
    }
}
