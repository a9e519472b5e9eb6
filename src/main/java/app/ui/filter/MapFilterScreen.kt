/*
 * Shows the map filter list and lets the user toggle filters on and off. FilterRoute gets
 * MapFilterViewModel from the current ViewModelStoreOwner and hands its category groups and grid
 * state to FilterGrid. FilterGrid draws the top bar and then one scrolling column, with a bold
 * header for each group followed by that group's items. Tapping an item calls back into
 * FilterRoute, which flips the item's selectedState and updates the app context's id list.
 * FilterListItem colours the row from selectedState, so the row is drawn again in its new colour
 * after the toggle.
 */
package app.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.CollectionUtils
import com.quavimex.cleverguide.ui.home.filter.MapFilterViewModel
import app.model2.FilterGroup
import com.quavimex.common.model.HomeMapFilterListItem
import app.theme.tokens.LocalAppDimensions
import app.compose.ComposeUtils
import app.popup.PopupIcon
import app.popup.PopupIcons
import icons.PopupIconView
import kotlinx.coroutines.launch

@Composable
fun FilterListItem(filterListItem: HomeMapFilterListItem, selectFilter: (HomeMapFilterListItem) -> Unit) {
    // The whole row is clickable and passes the item itself back, so the caller decides what
    // selecting means.
    Row(
        modifier = Modifier
            .clickable(onClick = { selectFilter(filterListItem) })
            .height(50.dp)
            .padding(start = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text share one colour: the theme's primary colour when the item is
        // selected, and a fixed grey when it is not.
        val itemTextColor = if (filterListItem.selectedState.value)
            MaterialTheme.colors.primary
        else
            Color(android.graphics.Color.parseColor("#666666"))

        // An item without a symbol gets PopupIcons.none() in place of a character icon.
        PopupIconView(
            popupIcon =
                if (filterListItem.symbol != null)
                    PopupIcon.Character(filterListItem.symbol!!)
                else
                    PopupIcons.none(),
            iconColor = itemTextColor
        )
        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = filterListItem.text,
            color = itemTextColor
        )
    }
}

@Composable
fun FilterGrid(
    filteredCategoryGroups: List<FilterGroup>,
    lazyGridState: LazyGridState,
    selectFilter: (HomeMapFilterListItem) -> Unit,
    goBack: () -> Unit
) {
    val dimensions = LocalAppDimensions.current

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        FilterTopBar(onBackClicked = goBack)
        // GridCells.Fixed(1) makes the grid a single column, so it works as a list. Its state
        // belongs to the view model, so the scroll position lasts as long as the view model does.
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            state = lazyGridState,
            modifier = Modifier
                .gridModifier()
                .background(MaterialTheme.colors.background)
        ) {
            // Each group adds one header item and then one row per entry, in the order given. For
            // example, groups with 3 and 2 items produce 1+3+1+2 = 7 grid items.
            filteredCategoryGroups.forEach { group ->
                items(1) {
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .padding(start = 25.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(group.title, fontWeight = FontWeight.Bold)
                    }
                }

                items(group.items.size) { index ->
                    FilterListItem(filterListItem = group.items[index], selectFilter = selectFilter)
                }
            }
        }
    }
}

@Composable
fun FilterRoute(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current) {
    // checkNotNull throws IllegalStateException with this message when no owner is provided.
    val viewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

    // viewModel() returns the instance already held by this owner for MapFilterViewModel, or
    // creates one with the factory from ComposeUtils.defaultExtras.
    val viewModel: MapFilterViewModel = viewModel(
        modelClass = MapFilterViewModel::class.java,
        viewModelStoreOwner = viewModelStoreOwner,
        factory = ComposeUtils.defaultExtras(viewModelStoreOwner)
    )

    FilterGrid(
        filteredCategoryGroups = viewModel.categoryGroups,
        lazyGridState = viewModel.lazyGridState,
        selectFilter = {
            viewModel.viewModelScope.launch {
                // Toggle the filter, then add or remove its id in the stored selection
                it.selectedState.value = !it.selectedState.value
                // The state is flipped before the branch, so the check below reads the new value.
                // A newly selected item has its index added, and a deselected one has it removed.
                // In both cases the whole list is replaced through setIdList.
                val appContext = viewModel.appContext
                if (it.selectedState.value)
                    appContext.setIdList(CollectionUtils.plus(it.index, appContext.idList).toList())
                else
                    appContext.setIdList(CollectionUtils.minus(appContext.idList, it.index))
            }
        },
        goBack = { viewModel.goBack() }
    )
}
