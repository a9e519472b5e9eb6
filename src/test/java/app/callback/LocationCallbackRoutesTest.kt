/*
 * Robolectric tests that drive the location and map callback routers directly and check where each
 * result lands. The first test registers a callback on a LocationEngineImpl and pushes a success
 * and then a failure through two routers. It then checks that a tracking-client router returns the
 * service's own client, and that three adapters wrap one LocationError. The second test checks
 * that a query-result adapter stores the first feature and releases its latch. It then counts log
 * lines per tag after clearing ShadowLog.
 */
package app.callback

import android.location.Location
import app.coroutines.KeyValuePair
import app.dispatch.AudioAppwallRouter
import app.dispatch.CallbackAdapter
import app.dispatch.LocationCallbackRouter
import app.dispatch.TransformerRouter
import app.handlers.RangeDispatcher
import app.handlers.ValueDispatcher
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.common.EventsServiceError
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineImpl
import com.mapbox.common.location.compat.LocationEngineRequest
import com.mapbox.common.location.compat.LocationEngineResult
import com.mapbox.common.location.LocationServiceImpl
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/** The location and map callbacks: each hands its result to the location or map piece it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationCallbackRoutesTest {

    @Test
    fun locationResultsReachTheEngineAndService() {
        val engine = LocationEngineImpl()
        val results = ArrayList<Any>()
        engine.requestLocationUpdates(LocationEngineRequest.Builder(1000).build(), object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult) { results.add(result.locations) }
            // The failure path records only the message, so the expected list holds the string
            // "denied" rather than the error object.
            override fun onFailure(exception: Exception) { results.add(exception.message!!) }
        }, null)
        val location = Location("gps")
        // The success must go through before the failure, because results is compared as an
        // ordered list.
        AudioAppwallRouter(0, engine).run(listOf(location))
        LocationCallbackRouter(engine, 0, KeyValuePair("request", 1)).run(LocationError("denied"))
        assertEquals(listOf(listOf(location), "denied"), results)

        val service = LocationServiceImpl()
        val client = TransformerRouter(service, "fused", 0).invoke(BaseLiveTrackingClient.LifecycleMode.FOREGROUND)
        // This passes only if the service returns one and the same client for "fused" on both
        // calls, so the router must not build a client of its own.
        assertSame(service.getLiveTrackingClient("fused", null), client)

        val error = LocationError("off")
        // With kind 0, each of the three adapters must return an Expected whose error is the very
        // object given, since assertSame checks identity.
        for (result in listOf(SwitchAdapter(0).invoke(error), RangeDispatcher(0).invoke(error), ValueDispatcher(0).invoke(error))) {
            assertSame(error, (result as Expected<*, *>).error)
        }
    }

    @Test
    fun mapAndTelemetryResultsReachTheirHandlers() {
        val feature = Feature.fromGeometry(Point.fromLngLat(1.0, 2.0))
        val latch = CountDownLatch(1)
        val found = Ref.ObjectRef<Any?>()
        CallbackAdapter(AnnotationManagerImpl<Any, Any, Any, Any, Any, Any, Any, Any>(), latch, found, 0)
            .run(ExpectedFactory.createValue(listOf(QueriedFeature(feature, "source", "layer"))))
        // A count of zero shows the adapter released the latch after storing the feature.
        assertEquals(0L, latch.count)
        assertSame(feature, found.element)

        // Clearing first keeps any earlier log lines out of the per-tag counts below.
        ShadowLog.clear()
        CallbackDispatcher(0).run(LocationError("stop"))
        SwitchPredicateAdapter(0).run(LocationError("start"))
        app.handlers.CallbackDispatcher(0).run(ExpectedFactory.createError("flush"))
        app.handlers.KindDispatcher(0).run(ExpectedFactory.createError("flush"))
        app.handlers.CallbackDispatcher(0).run(EventsServiceError("events"))
        RangeDispatcher(0).run(EventsServiceError("events"))
        // The six calls above must give six log lines in all, split one, one, two and two across
        // the four tags.
        assertEquals(
            listOf(1, 1, 2, 2),
            listOf("LocationEngine", "LiveTrackingClient", "MapProvider", "MapTelemetry").map { ShadowLog.getLogsForTag(it).size },
        )
        // Called with no argument, this dispatcher kind returns false.
        assertEquals(false, app.handlers.CallbackDispatcher(0).invoke())
    }
}
