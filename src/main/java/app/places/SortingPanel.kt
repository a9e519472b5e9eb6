/*
 * Draws a sliding panel that lists sort options as tappable rows and highlights the row equal to
 * selectedSortOption with the primary color and a check icon. The caller owns all state. Tapping a
 * row only calls selectSortOption with that option, and the bottom button only calls close. The
 * highlight and visibility therefore change only when the caller passes new visible and
 * selectedSortOption values.
 */
package app.places

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.R
import app.icons.AppIcon
import app.icons.checkIcon
import app.theme.tokens.LocalAppDimensions

@Composable
fun showSortingPanel(
    visible: Boolean,
    sortOptions: List<String>,
    selectedSortOption: String,
    modifier: Modifier,
    close: () -> Unit,
    selectSortOption: (String) -> Unit
) {
    // Spacing tokens come from the composition local, so paddings follow whatever dimensions the
    // enclosing theme provides.
    val spacing = LocalAppDimensions.current

    // Each { it } lambda uses the panel's full width as the offset, so the panel enters from the
    // right edge and leaves toward it. The damping ratio of 0.4 is below 1, so the entry spring
    // overshoots before it settles. The exit is a fixed 150 ms linear slide.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInHorizontally(
            animationSpec = spring(
                dampingRatio = 0.4f,
                stiffness = Spring.StiffnessLow,

            )
        ) { it },


        exit = slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearEasing
            )
        ) { it },

        ) {
        Surface(
            color = Color.White
        ) {

            Column(
            ) {
                Text(
                    stringResource(R.string.sort_by),
                    modifier = Modifier.padding(spacing.normal),
                    color = Color.Gray,
                    fontSize = 18.sp,
                    style = MaterialTheme.typography.h6
                )

                Column {
                    // Rows are matched to the selection by string equality, so an empty
                    // selectedSortOption highlights no row unless one option is itself an empty
                    // string.
                    sortOptions.forEach { option ->
                        val selected = option == selectedSortOption
                        // Padding comes before background in the modifier chain, so the highlight
                        // is inset by spacing.small on each side instead of spanning the full row
                        // width.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacing.small)
                                .background(if (selected) MaterialTheme.colors.primary else Color.White)
                                .clickable { selectSortOption(option) },
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {

                            Text(
                                option,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(spacing.extraSmall),
                                color = if (selected) Color.White else Color.Black,
                                fontSize = 16.sp
                            )
                            // The check icon is drawn only on the selected row, at size 28 and in
                            // white, to contrast with the primary background.
                            if (selected) {
                                AppIcon(
                                    checkIcon,
                                    Modifier.padding(spacing.extraSmall),
                                    28,
                                    Color.White
                                )
                            }
                        }
                    }
                }

                // The panel does not hide itself; the button only calls the caller's close
                // callback, and its label comes from PlacesButtons.buttonContent.
                Button(
                    onClick = close,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(horizontal = spacing.small, vertical = spacing.normal),
                    shape = RoundedCornerShape(spacing.small),
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary),
                    content = PlacesButtons.buttonContent
                )

            }
        }
    }
}
