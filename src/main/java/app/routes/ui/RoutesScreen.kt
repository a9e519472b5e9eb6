/*
 * Shows route items in groups inside a scrolling adaptive grid, and taps on items and group
 * headers go back to the caller as integer callbacks. RoutesScreen gets a Hilt-provided
 * RoutesViewModel and passes its route groups, grid state and two select methods to
 * RouteGroupGrid. RouteGroupGrid writes each map entry as an optional full-width RouteTitleRow
 * header followed by one RouteCard per item. RouteLabelCard is a separate label card that sends
 * its item's id when it is clicked.
 */
package app.routes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.SelectableItem
import app.model2.Guide2
import app.theme.tokens.LocalAppDimensions
import com.quavimex.cleverguide.ui.home.routes.RoutesViewModel
import com.google.accompanist.insets.statusBarsPadding

@Composable
fun RouteGroupGrid(
    routeGroups: Map<Guide2, List<SelectableItem>>,
    lazyGridState: LazyGridState,
    selectRoute: (Int) -> Unit,
    selectSubGuide: (Int) -> Unit,
    modifier:      Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        // Adaptive(150.dp) fits as many columns as can each be at least 150dp wide, so a 360dp
        // screen minus the 8dp of padding gives 352dp, which is two columns of 176dp.
        LazyVerticalGrid(
            columns       = GridCells.Adaptive(150.dp),
            state         = lazyGridState,
            modifier      = Modifier.padding(4.dp),
        ) {
            // Groups come out in the map's iteration order, and the index i is used only to skip
            // the first group's header.
            routeGroups.entries.forEachIndexed { i, entry ->
                // Section headers when multiple groups exist
                if (routeGroups.size > 1 && i > 0) {
                    // maxLineSpan makes the header take up a whole row, whatever the current
                    // column count is.
                    item(span = { GridItemSpan(this.maxLineSpan) }) {
                        // The group key's id is passed as the index, so tapping the header calls
                        // selectSubGuide with that id.
                        RouteTitleRow(entry.key.id, entry.key.guideName, entry.key.label, selectSubGuide)
                    }
                }

                // Every card is given isSelected false and isEnabled true, and selectRoute is
                // passed through unchanged.
                items(entry.value.size) { index ->
                    RouteCard(
                        item     = entry.value[index],
                        isSelected = false,
                        isEnabled = true,
                        onClick  = selectRoute
                    )
                }
            }
        }
    }
}

@Composable
fun RoutesScreen(modifier: Modifier = Modifier) {

    // hiltViewModel() returns the same RoutesViewModel instance across recompositions, so the
    // grid's scroll state is kept.
    val model: RoutesViewModel = hiltViewModel()

    RouteGroupGrid(
        routeGroups   = model.routeGroups,
        lazyGridState = model.lazyGridState,
        selectRoute   = model::selectRoute,
        selectSubGuide = model::selectSubGuide,
        modifier = modifier)
}

@Composable
fun RouteTitleRow(index: Int, title: String, subtitle: String, onSelect: (Int) -> Unit) {
    val dimensions = LocalAppDimensions.current
    // Remembering the click lambda, keyed on onSelect and index, gives Row the same instance until
    // one of those keys changes.
    val onClick = remember(onSelect, index) { { onSelect(index) } }
    Row(
        modifier = Modifier
            .padding(dimensions.paddingMedium)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Black)
        Text(text = subtitle, color = MaterialTheme.colors.secondary, fontSize = 14.sp)
    }
}

@Composable
fun RouteLabelCard(
    modifier: Modifier = Modifier,
    item: SelectableItem? = null,
    selected: Boolean = false,
    enabled: Boolean = false,
    onClick: (Int) -> Unit = {},
) {
    val dimensions = LocalAppDimensions.current
    ConstraintLayout(modifier = Modifier.padding(dimensions.paddingMedium)) {
        // When enabled is false, the card ignores taps; a null item makes the click do nothing.
        Card(modifier = Modifier.clickable(enabled = enabled) { item?.let { onClick(it.id) } }) {
            Row(modifier = Modifier.padding(dimensions.paddingSmall)) {
                // A null item or label shows as empty text.
                Text(text = item?.label.orEmpty())
            }
        }
    }
}
