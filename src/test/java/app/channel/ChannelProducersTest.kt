/*
 * Checks that ChannelProducers.produceChannel runs a suspending writer in the given scope and
 * returns a channel that yields either the bytes written or the writer's exception. The scope runs
 * on a SupervisorJob, so the failing producer does not cancel the scope. The source gets a handler
 * that ignores uncaught exceptions, which leaves the reader as the place the test observes the
 * failure.
 */
package app.channel

import app.source.ChannelSource
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writeStringUtf8
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ChannelProducersTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val source = ChannelSource { CoroutineExceptionHandler { _, _ -> } }

    /**
     * A suspend lambda of one parameter compiles to a Function2 whose second argument is the
     * continuation, which is why it can be cast to the untyped Function2 that produceChannel
     * takes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun produce(producer: suspend (ByteWriteChannel) -> Unit) =
        ChannelProducers.produceChannel(scope, producer as Function2<Any?, Any?, Any?>, source)

    @Test
    fun theReaderGetsWhatTheProducerWroteOrItsFailure() = runBlocking {
        val channel = produce { it.writeStringUtf8("zone 3 entered") }
        assertEquals("zone 3 entered", channel.readRemaining().readText())

        val failed = produce { throw IllegalStateException("no audio") }
        // The inner runBlocking lets assertThrows take a plain lambda while readRemaining
        // suspends; the producer's exception must be rethrown on that read.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { failed.readRemaining() } }
        assertEquals("no audio", error.message)
    }
}
