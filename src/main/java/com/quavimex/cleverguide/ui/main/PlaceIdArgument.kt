/*
 * Declares the placeId navigation argument as an Int, applied to navArgument through the shared
 * instance as its builder lambda.
 */
package com.quavimex.cleverguide.ui.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class PlaceIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }

    companion object {
        val instance: PlaceIdArgument = PlaceIdArgument()
    }
}
