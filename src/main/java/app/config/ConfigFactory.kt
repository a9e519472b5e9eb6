package app.config

import io.ktor.client.engine.HttpClientEngineFactory

object ConfigFactory : HttpClientEngineFactory<ConfigBuilder> {
    /**
     * Each create call builds a fresh ConfigBuilder, so settings never carry over.
     */
    override fun create(block: ConfigBuilder.() -> Unit) = Config(
        ConfigBuilder().apply(block)
    )
}
