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
    val homeScreen: @Composable (j1.h_2) -> Unit = { HomeScreen() }

    val mapFilterScreenWithViewModel: @Composable (j1.h_2) -> Unit = { MapFilterScreenWithViewModel() }

    val settingsScreen: @Composable (j1.h_2) -> Unit = { SettingsScreen() }

    val mapFilterScreen: @Composable (j1.h_2) -> Unit = { MapFilterScreen() }

    val routeScreen: @Composable (j1.h_2) -> Unit = { RouteScreen() }

    val subGuideScreen: @Composable (j1.h_2) -> Unit = { SubGuideScreen() }
}
