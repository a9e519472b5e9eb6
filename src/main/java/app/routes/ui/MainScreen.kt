/*
 * Draws the top app bar: a settings button on the left and, beside it, either an inline search
 * field or the app title with icons that depend on the tab. Which one is shown depends on the
 * navigator's searchActive state, read from the application state view model supplied through a
 * composition local. The places tab's search button calls openSearch on that view model. Typed
 * text is kept locally in menuState and sent to onSearchTextChange on every edit. Clearing resets
 * both the local text and the view model query.
 */
package app.routes.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.common.compose.TopLevelDestination
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import app.theme.tokens.LocalAppDimensions

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MainScaffold(
    selectedTab: TopLevelDestination,
    showMapFilter: Boolean,
    goToSettings: () -> Unit,
    goToMapFilter: () -> Unit
) {
    val appStateViewModel: ApplicationStateViewModel = LocalApplicationStateViewModel.current
    val appTitle = stringResource(R.string.home_title)
    val isPlacesTab = selectedTab == TopLevelDestination.PLACES
    // The filter button needs both the MAP tab and showMapFilter, which HomeScreen fills from
    // hasCategories().
    val showMapRelatedIcon = selectedTab == TopLevelDestination.MAP && showMapFilter
    val appDimensions = LocalAppDimensions.current


    // This is remembered outside the search branch, so the last text is kept when search is closed
    // and reopened while this bar stays composed.
    val menuState = remember { mutableStateOf(TextFieldValue()) }
    // Reading the value here makes this composable recompose whenever searchActive changes.
    val isSearchActive = appStateViewModel.navigator.searchActive.value
    TopAppBar(
        modifier = Modifier.height(58.dp),
        elevation = 6.dp
    ) {
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .clickable { goToSettings() }
        ) {
            FaIcon(
                FaIcons.Cog,
                Modifier
                    .align(Alignment.Center)
                    .padding(appDimensions.paddingSmall),
                28.dp,
                Color.White
            )
        }
        if (isSearchActive) {
            // These are remembered inside the branch, so they are created again each time search
            // mode is entered, and isFocused starts as false.
            val focusRequester = remember { FocusRequester() }
            val isFocused = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier.padding(
                    start = appDimensions.paddingLarge,
                    end = appDimensions.paddingMedium
                )
            ) {
                val keyboardController = LocalSoftwareKeyboardController.current
                // The Done action only hides the keyboard. It does not change searchActive, so the
                // field stays open.
                BasicTextField(
                    value = menuState.value,
                    onValueChange = {
                        menuState.value = it
                        appStateViewModel.onSearchTextChange(it.text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { isFocused.value = it.isFocused }
                        .align(Alignment.Center),
                    textStyle = TextStyle(color = Color.White, fontSize = 16.sp),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(modifier = Modifier.padding(end = appDimensions.paddingLarge)) {
                            // The decoration box must call innerTextField. Its end padding keeps
                            // typed text clear of the clear button, which is aligned to CenterEnd
                            // in the same Box.
                            innerTextField()
                        }
                    }
                )
                // clears the search text
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(25.dp)
                        .clickable {
                            // Both the field and the view model are reset, so the shown text and
                            // the search query stay in step.
                            menuState.value = TextFieldValue()
                            appStateViewModel.onSearchTextChange("")
                        }
                        .align(Alignment.CenterEnd)
                ) {
                    FaIcon(
                        FaIcons.Times,
                        Modifier
                            .align(Alignment.Center)
                            .padding(appDimensions.paddingSmall),
                        28.dp,
                        Color.White
                    )
                }
            }
            // This runs after every applied composition of the search branch, when the
            // focusRequester modifier is already attached. Entering search mode therefore focuses
            // the field, and if focus is lost it is requested again on the next recomposition.
            SideEffect {
                if (!isFocused.value) {
                    focusRequester.requestFocus()
                }
            }
        } else {
            // weight(1f) makes the title fill the remaining row width, which pushes the search and
            // filter icons to the end.
            Text(
                appTitle,
                modifier = Modifier
                    .padding(appDimensions.paddingSmall)
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            if (isPlacesTab) {
                Box(
                    modifier = Modifier
                        .size(45.dp)
                        .clip(CircleShape)
                        .clickable { appStateViewModel.openSearch() }
                ) {
                    FaIcon(
                        FaIcons.Search,
                        Modifier
                            .align(Alignment.Center)
                            .padding(appDimensions.paddingSmall),
                        28.dp,
                        Color.White
                    )
                }
            }
            if (showMapRelatedIcon) {
                IconButton(onClick = {
                    goToMapFilter()
                }, content = backIcon)
            }
        }
    }
}
