/*
 * Hosts the app's navigation graph and links it to commands from the application state view model.
 * MainScreen reads the view model from the composition local and dismisses the common popup
 * whenever popup states emit. It then hands a remembered NavHostController to Navigation.
 * Navigation turns each route string from the navigator flow into a back-stack pop or a navigate
 * call, and declares the screen and typed arguments for each route pattern.
 */
package com.quavimex.cleverguide.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import app.place.ui.PlaceRoute
import app.service.Destination.BackDestination
import app.service.Destination.HomeDestination
import app.service.Destination.HomeMapFilterDestination
import app.service.Destination.RouteDetailsDestination
import app.service.Destination.RouteMapFilterDestination
import app.service.Destination.SettingsDestination
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
// The destinations' screens, under the names the NavHost gives them.
import app.routes.ui.HomeScreen as LaunchHome
import app.ui.filter2.RouteMapFilterScreen
import settings.SettingsComposables.settingsEntry as SettingsScreen
import app.ui.filter.FilterRoute as HomeMapFilterScreen
import app.route.RouteScreen as StartRouteOrChooseTimeScreen
import app.ui.guide.SubGuideRoute as GuidePopUp

@Composable
fun MainScreen() {
    val model: ApplicationStateViewModel = LocalApplicationStateViewModel.current
    // The constant key starts this collector once when MainScreen enters composition and keeps it
    // across recompositions. Every emission, whatever its value, triggers dismissCommonPopup.
    LaunchedEffect("popupsCommands") {
        model.popupService.popupStates()
            .onEach { model.dismissCommonPopup() }
            .launchIn(this)
    }
    val navController = rememberNavController()
    Navigation(navController)
}

@Composable
fun Navigation(navController: NavHostController) {
    val model: ApplicationStateViewModel = LocalApplicationStateViewModel.current
    // Also keyed by a constant, so one collector runs for as long as Navigation stays composed.
    LaunchedEffect("navigation") {
        model.navigator.routes()
            .onEach { title ->
                when {
                    title == BackDestination.title -> navController.popBackStack()
                    // Prefix match, so a title that extends RouteDetailsDestination.title, such as
                    // one with an id appended, lands here.
                    title.startsWith(RouteDetailsDestination.title) -> {
                        navController.navigate(
                            title, navOptions {
                                // When Home is on the back stack, entries above it are removed
                                // first, so Back from route details returns to Home.
                                popUpTo(HomeDestination.title)
                            }
                        )
                    }

                    else -> navController.navigate(title)
                }
            }
            .launchIn(this)
    }
    NavHost(navController, HomeDestination.title) {
        composable(HomeDestination.title) { LaunchHome() }
        composable(RouteMapFilterDestination.title) { RouteMapFilterScreen() }
        composable(SettingsDestination.title) { SettingsScreen() }
        composable(HomeMapFilterDestination.title) { HomeMapFilterScreen() }
        // placeId is a path segment, while routeId is a nullable query parameter that the route
        // may leave out.
        composable("PlaceDetails/{placeId}?routeId={routeId}", arguments = listOf(
            navArgument("placeId", PlaceIdArgument.instance),
            navArgument("routeId", OptionalRouteIdArgument.instance)
        )) {
            PlaceRoute(
                onBackPressed = {
                    navController.popBackStack()
                }
            )
        }
        composable("RouteDetails/{routeId}", arguments = listOf(
            navArgument("routeId", RouteIdArgument.instance)
        )) { StartRouteOrChooseTimeScreen() }
        composable("SubGuide/{guideId}", arguments = listOf(
            navArgument("guideId", GuideIdArgument.instance)
        )) { GuidePopUp() }
    }
}
