/*
 * Draws the filter screen's top app bar. Taps on its back arrow go to the caller's onBackClicked
 * callback, and a bold white title fills the rest of the bar. The height and elevation are fixed,
 * and the end padding comes from the theme dimensions.
 */
package app.ui.filter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.tokens.LocalAppDimensions
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel

@Composable
fun FilterTopBar(onBackClicked: () -> Unit) {
    val applicationStateViewModel = LocalApplicationStateViewModel.current
    val dimensions = LocalAppDimensions.current

    TopAppBar(
        modifier = Modifier
            .height(58.dp)
            .padding(end = dimensions.paddingSmall),
        elevation = 6.dp
    ) {
        // The click lambda only forwards to onBackClicked. The arrow icon itself is the shared
        // content stored in NavigationBackComposables.
        IconButton(onClick = { onBackClicked() }, content = NavigationBackComposables.backButtonLambda)
        // weight(1f) gives the title all the width left over after the button, so it sits right
        // beside the arrow.
        Text(
            modifier = Modifier
                .padding(dimensions.padding)
                .align(Alignment.CenterVertically)
                .weight(1f),
            text = stringResource(R.string.filter),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
