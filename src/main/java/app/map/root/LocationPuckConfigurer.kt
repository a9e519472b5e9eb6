/*
 * Turns on the map's location component and gives it a 2D puck built from two drawables, a bearing
 * image and a shadow image, whose size follows the camera zoom.
 */
package app.map.root

import android.app.Activity
import androidx.appcompat.content.res.AppCompatResources
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

internal class LocationPuckConfigurer(
    private val activity: Activity
) : (LocationComponentSettings) -> Unit {

    override fun invoke(settings: LocationComponentSettings) {
        settings.enabled = true
        settings.locationPuck = LocationPuck2D(
            bearingImage = AppCompatResources.getDrawable(activity, R.drawable.mapbox_user_puck_icon),
            shadowImage = AppCompatResources.getDrawable(activity, R.drawable.mapbox_user_icon),
            scaleExpression = interpolate {
                linear()
                zoom()
                stop {
                    literal(0.0)
                    literal(0.6)
                }
                stop {
                    literal(20.0)
                    literal(1.0)
                }
            }.toJson()
        )
    }

}
