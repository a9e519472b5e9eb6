/*
 * Stores the back-arrow icon as a composable lambda, which FilterTopBar passes as its IconButton
 * content. The arrow comes from PainterHelper, tinted white.
 */
package app.ui.filter

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.image.source.PainterHelper

object NavigationBackComposables {
    val backButtonLambda = @Composable {
        Icon(
            modifier = Modifier,
            imageVector = PainterHelper.getArrowBackIcon(),
            contentDescription = "Back",
            tint = Color.White
        )
    }
}
