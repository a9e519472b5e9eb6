package app.config

import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.android.AndroidClientEngine as Config
import io.ktor.client.engine.android.AndroidEngineConfig as ConfigBuilder

object ConfigFactory : HttpClientEngineFactory<ConfigBuilder> {
    /**
     * Each create call builds a fresh ConfigBuilder, so settings never carry over.
     */
    override fun create(block: ConfigBuilder.() -> Unit) = Config(
        ConfigBuilder().apply(block)
    )
}
