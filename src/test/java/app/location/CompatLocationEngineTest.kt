/*
 * Checks that CompatLocationEngine relays fixes from a Mapbox LocationEngineImpl to ResultCallback
 * listeners. The test pushes fixes in with engine.deliver and reads back what each Recorder saw,
 * both for live updates and for the last-location query.
 */
package app.location

import android.location.Location
import com.mapbox.common.location.compat.LocationEngineImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompatLocationEngineTest {

    /**
     * Keeps each result's lastLocation in arrival order, and rethrows any failure so the test
     * fails.
     */
    private class Recorder : ResultCallback<LocationResult> {
        val received = mutableListOf<Location?>()

        override fun onSuccess(result: LocationResult) {
            received += result.lastLocation
        }

        override fun onFailure(exception: Exception) = throw exception
    }

    /**
     * Sets only the latitude, which is enough to tell the fixes apart.
     */
    private fun at(latitude: Double) = Location("test").apply { this.latitude = latitude }

    @Test
    fun forwardsUpdatesAndTheLastLocationFromTheEngine() {
        val engine = LocationEngineImpl()
        val provider: LocationProvider = CompatLocationEngine(engine)
        val updates = Recorder()
        val request = LocationRequest(1000L, 500L, 100, 5f, 2000L)

        provider.requestLocationUpdates(request, updates, null)
        // A second request with the same callback keeps one registration.
        provider.requestLocationUpdates(request, updates, null)
        val first = at(59.85)
        engine.deliver(listOf(first))
        // The list holds one entry, so the repeated request did not double the delivery.
        assertEquals(listOf<Location?>(first), updates.received)

        val last = Recorder()
        provider.requestLastLocation(last)
        // assertSame: the last-location answer is the very object delivered, not a copy.
        assertSame(first, last.received.single())

        provider.removeLocationUpdates(updates)
        engine.deliver(listOf(at(59.86)))
        // Still one entry, so the 59.86 fix was not passed on after removal.
        assertEquals(1, updates.received.size)
    }
}
