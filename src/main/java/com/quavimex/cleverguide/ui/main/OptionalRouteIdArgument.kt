/*
 * Declares the optional routeId navigation argument as a nullable String, applied to navArgument
 * through the shared instance as its builder lambda.
 */
package com.quavimex.cleverguide.ui.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class OptionalRouteIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }

    companion object {
        val instance: OptionalRouteIdArgument = OptionalRouteIdArgument()
    }
}
