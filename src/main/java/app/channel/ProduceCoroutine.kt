package app.channel

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The producer coroutine's body: runs block, a `suspend (ByteWriteChannel) -> Unit`, on the channel,
 * then closes the channel, with the block's failure as the cause when it fails. launch gives the
 * coroutine its completion, so the one passed here is null.
 */
class ProduceCoroutine(
    private val block: Function2<*, *, *>,
    private val channel: ByteChannel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val producer = block as suspend (ByteWriteChannel) -> Unit
        try {
            producer(channel)
        } catch (failure: Throwable) {
            channel.close(failure)
            throw failure
        }
        channel.close()
    }
}
