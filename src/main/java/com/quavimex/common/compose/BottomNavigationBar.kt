/*
 * Builds a bottom navigation bar with one item per TopLevelDestination, in enum declaration order,
 * dropping ROUTES when becomeAdmin is true. Tapping an item passes that tab's titleRes to
 * selectTab rather than a position index. An item shows as selected when it equals selectedTab.
 */
package com.quavimex.common.compose

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsHeight

@Composable
fun BottomNavigation(
    selectedTab: TopLevelDestination,
    selectTab: (Int) -> Unit,
    becomeAdmin: Boolean = false,
    backgroundColor: Color = MaterialTheme.colors.primaryVariant,
    contentColor: Color = Color.White
) {
    val tabs: MutableList<TopLevelDestination> = TopLevelDestination.values().toMutableList()
    if (becomeAdmin) {
        // If selectedTab is ROUTES while this removal applies, no item is highlighted.
        tabs.remove(TopLevelDestination.ROUTES)
    }


    // Bar height is the system navigation bar inset plus 56dp, and each item pads itself by that
    // inset so icons and labels stay above the system bar.
    BottomNavigation(
        modifier = Modifier.navigationBarsHeight(additional = 56.dp),
        backgroundColor = backgroundColor,
        contentColor = contentColor
    ) {
        tabs.forEach { tab: TopLevelDestination ->
            val switcher: () -> Unit = { selectTab(tab.titleRes) }
            val selected: Boolean = tab == selectedTab

            BottomNavigationItem(
                selected = selected,
                onClick = switcher,
                icon = { Icon(imageVector = tab.icon, contentDescription = null) },
                modifier = Modifier.navigationBarsPadding(),
                label = { Text(text = stringResource(tab.titleRes)) },
                alwaysShowLabel = true,
                selectedContentColor = Color.White,
                unselectedContentColor = Color.White.copy(alpha = 0.4f)
            )
        }
    }


}
