/*
 * Lays out an item's card, title and count line inside a caller-supplied ConstraintLayoutScope,
 * stacking them vertically at the parent's start. The card holds the constrained image content and
 * reports the item id on click. Below the title, the count is followed by a word chosen by the
 * count's last digits and an optional subtitle.
 */
package app.routes.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.model.SelectableItem
import app.theme.tokens.AppDimensions
import app.util.SharedUtils

@Composable
fun ItemRowContent(
    scope: ConstraintLayoutScope,
    onClick: () -> Unit,
    layoutState: AppDimensions,
    item: SelectableItem,
    onItemClick: (Int) -> Unit,
    isSelected: Boolean,
    isEnabled: Boolean
) {
    // Clears the scope's reference state so createRefs below yields the same fresh set on every
    // composition.
    scope.reset()
    // Only the first three references are used, for card, title and row in that order.
    val refs = scope.createRefs()
    val card = refs.component1()
    val title = refs.component2()
    val row = refs.component3()
    with(scope) {
        // The card is pinned top-start; its click sends item.id through CountClickAction.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(card, ConstrainToParent)
                .clickable(onClick = CountClickAction(onItemClick, item)),
            shape = RoundedCornerShape(layoutState.spacing),
            elevation = layoutState.spacing,
        ) {
            CardContent(item, isSelected, isEnabled, layoutState)
        }
        // Placed below the card via its reference, so it moves if the card's height changes.
        Text(
            text = item.title,
            modifier = Modifier
                .constrainAs(title, ConstrainTopToAnchor(card))
                .padding(top = layoutState.spacing, bottom = 2.dp),
            style = MaterialTheme.typography.h6,
        )
        // Placed below the title, which is why the title is laid out before it.
        Row(modifier = Modifier.constrainAs(row, ConstrainBottomToAnchor(title))) {
            val oneTimes = SharedUtils.getStringResource(R.string.one_times)
            val twoTimes = SharedUtils.getStringResource(R.string.two_times)
            var multipleTimes = SharedUtils.getStringResource(R.string.multiple_times)
            val index = item.index
            // Counts ending in 11 to 19 always take the multiple form; otherwise the last digit
            // decides.
            val lastDigit = index % 100
            // Picks the plural form that fits the count
            multipleTimes = if (lastDigit in 11..19) {
                multipleTimes
            } else {
                // Example: 21 → oneTimes, 22 or 34 → twoTimes, 12, 25 or 0 → multipleTimes; a
                // negative index gives a negative remainder and falls to multipleTimes.
                when (lastDigit % 10) {
                    1 -> oneTimes
                    2 -> twoTimes
                    3 -> twoTimes
                    4 -> twoTimes
                    else -> multipleTimes
                }
            }
            // Shows the raw count then the chosen word, for example 22 followed by twoTimes.
            Text(
                text = item.index.toString() + " " + multipleTimes,
                style = MaterialTheme.typography.subtitle1,
            )
            // The subtitle is appended after a bullet only when it is non-null.
            item.subtitle?.let { subtitle ->
                Text(
                    text = " • $subtitle",
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
    }
}
