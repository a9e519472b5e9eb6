/*
 * Turns the scale bar off whenever applied to the map's scale bar settings.
 */
package app.map.root

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

internal object ScaleBarDisabler : (ScaleBarSettings) -> Unit {
    override fun invoke(settings: ScaleBarSettings) {
        settings.enabled = false
    }
}
