package com.quavimex.cleverguide.ui.main

import androidx.navigation.NavArgumentBuilder
import j1.E_2

internal class OptionalRouteIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = E_2.c
        // Lets PlaceDetails open without a routeId in its query.
        builder.nullable = true
    }

    companion object {
        val instance: OptionalRouteIdArgument = OptionalRouteIdArgument()
    }
}
