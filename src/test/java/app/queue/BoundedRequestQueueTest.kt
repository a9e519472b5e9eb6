/*
 * Checks that a queue bounded at 2 accepts two items, refuses a third while passing an
 * IllegalStateException to its error callback, and takes that item once one is polled from its
 * buffer.
 */
package app.queue

import app.json.effects.QueueItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class BoundedRequestQueueTest {

    @Test
    fun acceptsUpToItsBoundAndForwardsTheRefusal() {
        val owner = LastErrorHolder()
        val queue = BoundedRequestQueue(2)
        queue.setErrorCallback(ErrorForwarder(owner))
        val first = QueueItem()
        val third = QueueItem()

        assertTrue(queue.offer(first))
        assertTrue(queue.offer(QueueItem()))
        assertNull(owner.lastError)
        assertFalse(queue.offer(third))
        assertTrue(owner.lastError is IllegalStateException)

        // The buffer hands back the first item offered, in insertion order, and that frees one
        // slot.
        assertSame(first, queue.buffer.poll())
        assertTrue(queue.offer(third))
    }
}
