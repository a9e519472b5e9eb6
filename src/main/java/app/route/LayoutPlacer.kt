/*
 * Turns a measured Placeable into a placement lambda that puts it at relative offset zero.
 */
package app.route

import androidx.compose.ui.layout.Placeable

private class LayoutPlacer(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placementScope.placeRelative(placeable, 0, 0)
    }
}
