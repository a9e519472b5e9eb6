/*
 * Declares the route details routeId argument as an Int, applied to navArgument through the shared
 * instance as its builder lambda.
 */
package com.quavimex.cleverguide.ui.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class RouteIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }

    companion object {
        val instance: RouteIdArgument = RouteIdArgument()
    }
}
