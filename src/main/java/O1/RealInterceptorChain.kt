package O1

import coil.EventListener
import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

/**
 * coil's RealInterceptorChain (internal there): [proceed] hands [request] to the interceptor at
 * [index], whose chain continues at the next one. [initialRequest] is the request the chain
 * started with; [isPlaceholderCached] tells whether the placeholder came from the memory cache.
 */
class RealInterceptorChain(
    val initialRequest: ImageRequest,
    val interceptors: List<Interceptor>,
    val index: Int,
    override val request: ImageRequest,
    override val size: Size,
    val eventListener: EventListener,
    val isPlaceholderCached: Boolean,
) : Interceptor.Chain {
    override fun withRequest(request: ImageRequest): Interceptor.Chain = copy(request = request)

    override fun withSize(size: Size): Interceptor.Chain = copy(size = size)

    override suspend fun proceed(request: ImageRequest): ImageResult {
        val interceptor = interceptors[index]
        val result = interceptor.intercept(copy(index = index + 1, request = request))
        check(result.request.context === initialRequest.context) {
            "Interceptor '$interceptor' cannot modify the request's context."
        }
        return result
    }

    private fun copy(index: Int = this.index, request: ImageRequest = this.request, size: Size = this.size) =
        RealInterceptorChain(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)
}
