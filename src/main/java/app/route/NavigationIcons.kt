package app.route

import androidx.compose.runtime.Composable
import app.image.source.PainterHelper
import T.A_2
import w.c0_2
import y.t0_2

/**
 * Both lambdas share the same content description and tint; only the painter source differs.
 */
object NavigationIcons {
    val backIconArrowLambda = @Composable {
        t0_2.b(PainterHelper.getArrowBackIcon(),
            contentDescription = "Back", tint = A_2.g())
    }
    val backIconDefaultLambda = @Composable {
        t0_2.b(c0_2.l(),
            contentDescription = "Back", tint = A_2.g())
    }
}
