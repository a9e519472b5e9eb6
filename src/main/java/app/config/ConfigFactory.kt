package app.config

import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.engine.android.AndroidEngineConfig

object ConfigFactory : HttpClientEngineFactory<AndroidEngineConfig> {
    /**
     * Each create call builds a fresh AndroidEngineConfig, so settings never carry over.
     */
    override fun create(block: AndroidEngineConfig.() -> Unit) = AndroidClientEngine(
        AndroidEngineConfig().apply(block)
    )
}
