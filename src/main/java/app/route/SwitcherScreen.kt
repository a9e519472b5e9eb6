/*
 * Draws the top app bar for a tab, with a back button followed by one of two layouts chosen by the
 * navigator's popupState. When it is true, the bar holds a search field and a clear button, and
 * both send FilterState.SearchFilter values to the navigator. Otherwise it holds the title, a
 * search button, and extra buttons that depend on the tab. measureContent lets the title shrink to
 * its own text width inside the space the row has left. The typed text is remembered outside the
 * branch, so the popup layout gets it back each time it is shown.
 */
package app.route

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavimex.common.compose.TopLevelDestination
import app.service.FilterState
import app.service.Destination
import app.theme.TopBarContentColor
import app.theme.tokens.LocalAppDimensions
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons

// Measures viewToMeasure without constraints and hands its width to content.
@Composable
fun RowScope.measureContent(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (Dp) -> Unit
) {
    // weight(1f) gives this layout only the row width left after the fixed-size buttons, so the
    // content is measured against that slot and not the whole bar.
    SubcomposeLayout(modifier = Modifier.weight(1f).fillMaxWidth()) { constraints ->
        val measuredWidth =
            subcompose("viewToMeasure", viewToMeasure)[0]
                .measure(Constraints())
                .width
                .toDp()

        // The two slots use different keys, so both sub-compositions stay alive. Indexing [0]
        // requires each lambda to emit at least one layout node, or it throws.
        val contentPlaceable =
            subcompose("content") {
                // With unbounded constraints the text lays out on one line. Say its natural width
                // is 300dp and the slot is 200dp: Modifier.width(300dp) is clamped to 200dp, and
                // the title wraps to two lines and then ellipsizes.
                content(measuredWidth)
            }[0].measure(constraints)

        // For a short title, say 120dp, the placeable is 120dp wide. fillMaxWidth still makes the
        // layout as wide as the slot.
        layout(contentPlaceable.width, contentPlaceable.height) {
            // Placing at the origin keeps a narrower title at the start of the slot.
            contentPlaceable.place(0, 0)
        }
    }
}

/**
 * The padding is part of the measured width, so measureContent's width includes it on both passes.
 */
@Composable
fun TitleText(
    title: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
) {
    Text(
        modifier =
            modifier.padding(
                LocalAppDimensions.current.paddingExtraMedium,
            ),
        text = title,
        color = TopBarContentColor,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TabScreen(
    selectedTab: TopLevelDestination,
    title: String,
    onBackClicked: () -> Unit,
    showFilter: Boolean,
) {
    val applicationStateViewModel = LocalApplicationStateViewModel.current
    val isPlacesTab = selectedTab == TopLevelDestination.PLACES
    val isMapTab = selectedTab == TopLevelDestination.MAP
    val dimensions = LocalAppDimensions.current

    // This state is remembered outside the popup branch, so the text survives the popup closing
    // and reopening while TabScreen stays in composition.
    var textFieldValue by
        remember {
            mutableStateOf(TextFieldValue(""))
        }

    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        elevation = 6.dp,
    ) {
        IconButton(onClick = { onBackClicked() }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }

        // This switches the bar between the search-field layout and the title-and-actions layout.
        val isPopupShown = applicationStateViewModel.navigator.popupState.value

        if (isPopupShown) {
            // These are remembered inside the branch and dropped when it leaves composition, so
            // every reopening starts unfocused and gets focus again.
            val focusRequester = remember { FocusRequester() }
            val isFocused = remember { mutableStateOf(false) }

            Box(
                modifier =
                    Modifier.padding(
                        start = dimensions.paddingLarge,
                        end = dimensions.paddingSmall,
                    ),
            ) {
                val keyboardController = LocalSoftwareKeyboardController.current

                // Each edit updates the local value first and then dispatches the raw text. Focus
                // changes are mirrored into isFocused, which the SideEffect below reads.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { newText ->
                        textFieldValue = newText
                        applicationStateViewModel.navigator.dispatch(FilterState.SearchFilter(newText.text))
                    },
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .focusRequester(focusRequester)
                            .onFocusChanged { isFocused.value = it.isFocused }
                            .align(Alignment.Center),
                    textStyle = TextStyle(color = TopBarContentColor, fontSize = 16.sp),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(end = dimensions.paddingExtraMedium),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            innerTextField()
                        }
                    },
                )

                // Clearing resets both the local field and the dispatched filter to empty, so the
                // two stay in step. The button sits at CenterEnd in the same Box, over the end of
                // the field.
                Box(
                    modifier =
                        Modifier
                            .clip(CircleShape)
                            .size(25.dp)
                            .clickable {
                                textFieldValue = TextFieldValue("")
                                applicationStateViewModel.navigator.dispatch(FilterState.SearchFilter(""))
                            }
                            .align(Alignment.CenterEnd),
                ) {
                    FaIcon(
                        FaIcons.Times,
                        Modifier.align(Alignment.Center).padding(dimensions.paddingExtraMedium),
                        28.dp,
                        TopBarContentColor,
                    )
                }
            }

            // SideEffect runs after each successful composition, when the focusRequester modifier
            // is already attached. It asks for focus only while the field is unfocused, which
            // avoids repeated requests.
            SideEffect {
                if (!isFocused.value) {
                    focusRequester.requestFocus()
                }
            }
        } else {
            // The title is composed twice, once to measure its natural width and once at that
            // width.
            measureContent(
                viewToMeasure = { TitleText(title = title) },
                content = { width -> TitleText(title = title, modifier = Modifier.width(width)) },
            )

            // The search button turns the secondary theme color while isSearchFilterActive is
            // true, so an active filter stays visible after the field is closed.
            Box(
                modifier =
                    Modifier
                        .size(35.dp)
                        .clip(CircleShape)
                        .clickable { applicationStateViewModel.onSearchClicked() },
            ) {
                FaIcon(
                    FaIcons.Search,
                    Modifier.align(Alignment.Center).padding(dimensions.paddingExtraMedium),
                    25.dp,
                    if (applicationStateViewModel.isSearchFilterActive.value) {
                        MaterialTheme.colors.secondary
                    } else {
                        TopBarContentColor
                    },
                )
            }

            // The places tab alone gets the ExchangeAlt button, which calls onPlacesClicked.
            if (isPlacesTab) {
                Box(
                    modifier =
                        Modifier
                            .size(35.dp)
                            .clip(CircleShape)
                            .clickable { applicationStateViewModel.onPlacesClicked() },
                ) {
                    FaIcon(
                        FaIcons.ExchangeAlt,
                        Modifier.align(Alignment.Center).padding(dimensions.paddingExtraMedium),
                        25.dp,
                        TopBarContentColor,
                    )
                }
            }

            // The list button needs both the map tab and showFilter, and it navigates to the map
            // filter route.
            if (isMapTab && showFilter) {
                IconButton(
                    onClick = {
                        applicationStateViewModel.navigator.navigate(Destination.RouteMapFilterDestination.route)
                    },
                ) {
                    Icon(imageVector = Icons.Filled.List, contentDescription = null)
                }
            }
        }
    }
}
