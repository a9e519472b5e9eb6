package core

import files.FileSettings
import files.FileSizeProvider
import files.NetworkAccess

/**
 * Configuration of the root graph (app.component.AppComponent). Its factories read the typed
 * values through these getters; the rest keep the module itself.
 */
open class AppModule {
    open fun getSettings(): FileSettings = FileSettings(this)

    open fun getFileSizeProvider(): FileSizeProvider = FileSizeProvider(this)

    open fun getNetworkAccess(): NetworkAccess = NetworkAccess(this)
}
