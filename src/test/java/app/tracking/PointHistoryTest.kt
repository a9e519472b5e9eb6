package app.tracking

import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import org.junit.Assert.assertEquals
import org.junit.Test

class PointHistoryTest {

    @Test
    fun givesTheVelocityOfTheRecentPoints() {
        val history = PointHistory()
        // An old point, more than 100 ms before the newest, is left out of the fit.
        history.addPoint(-500L, packFloats(900f, 900f))
        for (time in 0L..40L step 10L) {
            history.addPoint(time, packFloats(2f * time, 5f - time))
        }
        val velocity = history.predictPoint()
        assertEquals(2000f, unpackFloat1(velocity), 1f)
        assertEquals(-1000f, unpackFloat2(velocity), 1f)

        history.clear()
        history.addPoint(50L, packFloats(0f, 0f))
        history.addPoint(60L, packFloats(30f, 30f))
        // Fewer than three points give no velocity.
        assertEquals(packFloats(0f, 0f), history.predictPoint())
    }
}
