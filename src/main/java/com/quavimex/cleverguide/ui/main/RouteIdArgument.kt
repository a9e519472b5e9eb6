package com.quavimex.cleverguide.ui.main

import androidx.navigation.NavArgumentBuilder
import j1.E_2

internal class RouteIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Only the type is set; routeId stays non-nullable, so it is required.
        builder.type = E_2.b
    }

    companion object {
        val instance: RouteIdArgument = RouteIdArgument()
    }
}
