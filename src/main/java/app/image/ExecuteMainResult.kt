package app.image

import android.graphics.Bitmap

internal class ExecuteMainResult(
    private val request: T1.g,
    private val chain: J1.i_2,
    private val cacheKey: U1.e_2,
    private val listener: J1.c_2,
    private val bitmap: Bitmap?,
) {
    /** Builds the chain for [request] starting at index 0 and proceeds with [request]. */
    suspend fun execute(): Any? {
        // The last argument is true only when a bitmap was supplied.
        return O1.i_2(
            request,
            chain.interceptors,
            0,
            request,
            cacheKey,
            listener,
            bitmap != null,
        ).f(request)
    }
}
