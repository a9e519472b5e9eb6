/*
 * Holds two composable lambdas that each draw a white back-arrow icon, one from PainterHelper's
 * painter and one from the Material default icons.
 */
package app.route

import androidx.compose.runtime.Composable
import app.image.source.PainterHelper
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.Color

object NavigationIcons {
    val backIconArrowLambda = @Composable {
        Icon(PainterHelper.getArrowBackIcon(),
            contentDescription = "Back", tint = Color.White)
    }
    val backIconDefaultLambda = @Composable {
        Icon(Icons.Default.ArrowBack,
            contentDescription = "Back", tint = Color.White)
    }
}
