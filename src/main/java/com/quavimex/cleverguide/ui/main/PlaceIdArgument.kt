package com.quavimex.cleverguide.ui.main

import androidx.navigation.NavArgumentBuilder
import j1.E_2

internal class PlaceIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Only the type is set; nullable keeps its default, so placeId is required.
        builder.type = E_2.b
    }

    companion object {
        val instance: PlaceIdArgument = PlaceIdArgument()
    }
}
