/*
 * Builds the home screen as a scaffold with a top bar, bottom navigation and a crossfading content
 * area, all driven by the tab string resource held in the view model. The bottom bar and the
 * categories-loaded effect both change the tab through selectTab. The resulting resource is mapped
 * back to a destination, which picks the top bar's icons and the screen that is shown. A
 * personal-token request dialog is composed after the scaffold.
 */
package app.routes.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.home.HomeViewModel
import com.quavimex.common.compose.BottomNavigation
import com.quavimex.common.compose.TopLevelDestination
import com.quavimex.common.compose.components.adtokenrequestdialog.PersonalTokenRequestDialog
import app.route.player.MapScreen

@Composable
fun HomeScreen() {

    val vm = hiltViewModel<HomeViewModel>()

    //wait for categories to arrive, then navigate to map
    LaunchedEffect(vm.categoriesLoaded) {
        // The effect reruns whenever categoriesLoaded changes, but nothing happens while it is
        // null, so the map tab is chosen only once a non-null value arrives.
        vm.categoriesLoaded?.let {
            vm.selectTab(TopLevelDestination.MAP.titleRes, false)
        }
    }

    //determine currently selected tab
    val selectedTab = when (vm.selectedTabRes.value) {
        R.string.routes -> TopLevelDestination.ROUTES
        R.string.places -> TopLevelDestination.PLACES
        R.string.map -> TopLevelDestination.MAP
        else -> {
            // Any resource not matched above shows the HOME destination.
            TopLevelDestination.HOME
        }
    }

    Scaffold(
        topBar = {
            MainScaffold(
                selectedTab,
                vm.hasCategories(),
                goToSettings = vm::goToSettings,
                goToMapFilter = vm::goToMapFilter
            )
        },
        bottomBar = {
            BottomNavigation(selectedTab, { vm.selectTab(it, false) })
        }
    ) { innerPadding ->
        val modifier = Modifier.padding(innerPadding)
        Crossfade(selectedTab, modifier) { destination ->
            when (destination) {
                TopLevelDestination.HOME -> InfoScreenWithViewModel()
                TopLevelDestination.PLACES -> PlacesTabScreen()
                TopLevelDestination.MAP -> MapScreen()
                TopLevelDestination.ROUTES -> RoutesScreen()
            }
        }
    }
    PersonalTokenRequestDialog()
}
