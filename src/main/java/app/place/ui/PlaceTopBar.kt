/*
 * Draws the top app bar of a place screen: a back button, the place title, a directions button,
 * and a show-on-map button that overlays the place number on an image. It keeps no state of its
 * own, and each tap is forwarded to the callback the caller passed in. Font sizes for the title
 * and the number are picked from the lengths of their text.
 */
package app.place.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.tokens.LocalAppDimensions
import app.theme.tokens.OnPrimary
import app.theme.tokens.OnSurface
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons

@Composable
fun PlaceTopBar(title: String, placeNumber: Int, onBackClicked: () -> Unit, onNavigateClicked: () -> Unit, onShowOnMap: () -> Unit) {
    val model: ApplicationStateViewModel = LocalApplicationStateViewModel.current
    val dimensions = LocalAppDimensions.current

    // The bar's height is fixed at 58.dp rather than wrapping its content, so a title that wraps
    // onto more lines has to fit in that height.
    TopAppBar(
        modifier = Modifier.height(58.dp),
        elevation = 6.dp,
    ) {
        IconButton(
            onClick = onBackClicked,
            content = BackIcons.backIcon
        )
        // weight(1f, fill = true) gives the title all the width left after the back button and the
        // two 45.dp boxes, which pushes those boxes to the end of the bar.
        Text(
            text = title,
            modifier = Modifier
                .padding(dimensions.paddingSmall)
                .align(Alignment.CenterVertically)
                .weight(1f, fill = true),
            color = OnPrimary,
            // Longer titles get a smaller font so they fit the bar
            fontSize = when {
                // Branches are checked in order: a 101-character title gets 11.sp and one of
                // exactly 100 gets 13.sp. Exactly 63 matches 63..100 first, so it gets 13.sp, not
                // 14.sp. Titles of 50 to 62 get 14.sp, and 49 or fewer get 17.sp.
                title.length > 100 -> 11.sp
                title.length in 63..100 -> 13.sp
                title.length in 50..63 -> 14.sp
                else -> 17.sp
            },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            softWrap = true,
            style = LocalTextStyle.current.copy(textAlign = TextAlign.Start),
        )
        // Clipping to CircleShape before clickable keeps the touch ripple inside a circle instead
        // of the full 45.dp rectangle.
        Box(modifier = Modifier.width(45.dp).clip(CircleShape).clickable { onNavigateClicked() }) {
            FaIcon(
                faIcon = FaIcons.Directions,
                modifier = Modifier
                    .padding(dimensions.paddingExtraSmall)
                    .align(Alignment.CenterStart),
                size = 28.dp,
                tint = OnPrimary
            )
        }
        // The number Text is drawn after the Image, so it paints on top of it.
        Box(modifier = Modifier.width(45.dp).clip(CircleShape).clickable { onShowOnMap() }) {
            val painter = painterResource(id = R.drawable.ic_arrow_back)
            // ContentScale.FillBounds stretches the drawable to exactly 24 by 36 dp and ignores
            // its own aspect ratio.
            Image(
                painter = painter,
                contentDescription = "content description",
                modifier = Modifier
                    .size(24.dp, 36.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.FillBounds
            )
            // The number badge sits 2.dp below the top edge of the icon, in a 26 by 20 dp area.
            Box(modifier = Modifier.padding(start = 0.dp, top = 2.dp).align(Alignment.TopCenter).height(20.dp).width(26.dp)) {
                Text(
                    text = placeNumber.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = OnSurface,
                    // Badge font shrinks with the number of digits
                    fontSize = when {
                        // For example, placeNumber 7 has one digit and falls to the else branch at
                        // 11.sp, while 42 gets 10.sp and 123 gets 8.sp.
                        placeNumber.toString().length == 2 -> 10.sp
                        placeNumber.toString().length == 3 -> 8.sp
                        placeNumber.toString().length == 4 -> 7.sp
                        else -> 11.sp
                    }
                )
            }
        }
    }
}
