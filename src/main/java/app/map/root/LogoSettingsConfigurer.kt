package app.map.root

import com.mapbox.maps.plugin.logo.generated.LogoSettings

/**
 * Keeps the logo shown at the given position, offset by 12 from the top and 80 from the right.
 */
internal object LogoSettingsConfigurer : (LogoSettings) -> Unit {
    override fun invoke(invoke: LogoSettings) {
        invoke.enabled = true
        invoke.position = 53
        invoke.marginTop = 12F
        invoke.marginRight = 80F
    }
}
