package com.quavimex.cleverguide.ui.main

import androidx.compose.runtime.Composable
import filters.MapFilterScreenWithViewModel
import app.routes.ui.HomeScreen
import app.ui.filter.FilterRoute as MapFilterScreen
import app.route.RouteScreen
import settings.SettingsComposables.settingsEntry as SettingsScreen
import app.ui.guide.SubGuideRoute as SubGuideScreen

/**
 * Every lambda ignores its argument and renders a single screen with no parameters.
 */
object MainComposableSingletons {
    val lambda1: @Composable (j1.h_2) -> Unit = { HomeScreen() }

    val lambda2: @Composable (j1.h_2) -> Unit = { MapFilterScreenWithViewModel() }

    val lambda3: @Composable (j1.h_2) -> Unit = { SettingsScreen() }

    val lambda4: @Composable (j1.h_2) -> Unit = { MapFilterScreen() }

    val lambda5: @Composable (j1.h_2) -> Unit = { RouteScreen() }

    val lambda6: @Composable (j1.h_2) -> Unit = { SubGuideScreen() }
}
