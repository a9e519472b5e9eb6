package app.coroutines

import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine that completes with value in context. run starts it, waits for it on the calling
 * thread and returns the value.
 */
class BlockingCoroutine<T>(private val value: T, private val context: CoroutineContext) {

    fun run(): Any? = runBlocking(context) { value }
}
