package io

import java.io.Closeable

object Closeables {
    /** Closes [closeable], ignoring any exception other than a RuntimeException. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
