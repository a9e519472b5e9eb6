/*
 * Checks the two ways MainThreadExecutorService runs work. executeSerial runs pool tasks one at a
 * time in the order they were submitted. mainExecutor posts work to the Android main looper. The
 * serial part gives shorter sleeps to later tasks, so running them in parallel would finish them
 * out of order. The main-thread part submits from a pool thread and shows that the task waits
 * until the Robolectric main looper is idled.
 */
package app.executor

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainThreadExecutorServiceTest {

    @Test
    fun runsMainWorkOnTheMainLooperAndSerialWorkInOrder() {
        val pool = Executors.newFixedThreadPool(4)
        val service = MainThreadExecutorService(pool)
        val order = Collections.synchronizedList(mutableListOf<Int>())
        val done = CountDownLatch(5)
        for (task in 0 until 5) {
            // Earlier tasks take longer, so only one-at-a-time running keeps the order.
            service.executeSerial {
                // Task 0 sleeps 50 ms and task 4 sleeps 10 ms.
                Thread.sleep((5 - task) * 10L)
                order += task
                done.countDown()
            }
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(0, 1, 2, 3, 4), order)

        var ranOn: Thread? = null
        // Posting from a pool thread shows that mainExecutor hands the work to the main looper
        // instead of running it on the caller.
        pool.execute { service.mainExecutor.execute { ranOn = Thread.currentThread() } }
        pool.shutdown()
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS))
        // ranOn is still null after the pool has drained, so the task was only queued.
        assertNull(ranOn)
        // Idling the main looper runs the queued task on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
    }
}
