package app.route

import androidx.compose.ui.layout.Placeable

/** placeRelative with the placeable as first argument, as the decompiled layout lambda calls it. */
fun Placeable.PlacementScope.placeRelative(placeable: Placeable, x: Int, y: Int) = placeable.placeRelative(x, y)
