/*
 * Holds one shared composable lambda per navigation destination, each taking a NavBackStackEntry,
 * so a navigation graph can reuse the same lambda instances instead of creating new ones.
 */
package com.quavimex.cleverguide.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import filters.MapFilterScreenWithViewModel
import app.routes.ui.HomeScreen
import app.ui.filter.FilterRoute as MapFilterScreen
import app.route.RouteScreen
import settings.SettingsComposables.settingsEntry as SettingsScreen
import app.ui.guide.SubGuideRoute as SubGuideScreen

object MainComposableSingletons {
    /**
     * Every lambda here ignores its back stack entry and calls its screen with no arguments.
     */
    val homeScreen: @Composable (NavBackStackEntry) -> Unit = { HomeScreen() }

    val mapFilterScreenWithViewModel: @Composable (NavBackStackEntry) -> Unit = { MapFilterScreenWithViewModel() }

    val settingsScreen: @Composable (NavBackStackEntry) -> Unit = { SettingsScreen() }

    val mapFilterScreen: @Composable (NavBackStackEntry) -> Unit = { MapFilterScreen() }

    val routeScreen: @Composable (NavBackStackEntry) -> Unit = { RouteScreen() }

    val subGuideScreen: @Composable (NavBackStackEntry) -> Unit = { SubGuideScreen() }
}
