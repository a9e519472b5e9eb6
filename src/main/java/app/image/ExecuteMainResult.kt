/*
 * Runs an image request through the interceptor list of a Coil component registry. It starts at
 * the first interceptor and uses the stored size, listener and bitmap presence.
 */
package app.image

import android.graphics.Bitmap
import coil.ComponentRegistry
import coil.EventListener
import coil.request.ImageRequest
import coil.size.Size

internal class ExecuteMainResult(
    private val request: ImageRequest,
    private val chain: ComponentRegistry,
    private val cacheKey: Size,
    private val listener: EventListener,
    private val bitmap: Bitmap?,
) {
    /** Builds the chain for [request] starting at index 0 and proceeds with [request]. */
    suspend fun execute(): Any? {
        // The request is passed both as the initial and the current request. The flag is true only
        // when a bitmap was supplied.
        return O1.RealInterceptorChain(
            request,
            chain.interceptors,
            0,
            request,
            cacheKey,
            listener,
            bitmap != null,
        ).proceed(request)
    }
}
