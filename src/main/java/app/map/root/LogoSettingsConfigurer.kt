/*
 * Shows the map logo at position 53 with a top margin of 12 and a right margin of 80.
 */
package app.map.root

import com.mapbox.maps.plugin.logo.generated.LogoSettings

internal object LogoSettingsConfigurer : (LogoSettings) -> Unit {
    override fun invoke(settings: LogoSettings) {
        settings.enabled = true
        settings.position = 53
        settings.marginTop = 12F
        settings.marginRight = 80F
    }
}
