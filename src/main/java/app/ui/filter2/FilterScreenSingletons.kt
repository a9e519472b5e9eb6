/*
 * Holds one composable lambda, created when the object is first used, that draws a white ArrowBack
 * icon described as "Back". ApplicationTopBar passes it as its icon button content.
 */
package app.ui.filter2

import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.Color
import y.MaterialCalls
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Singletons used by the filter screens. */
object FilterScreenSingletons {
    // Back arrow icon shown in the top bar's navigation button
    @JvmField
    var previewLambda: ComposableLambda =
        composableLambdaInstance(
            -312858907,
            block = { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.s()) {
                    // Reached only when bit 1 of changed is set, bits 0 and 3 are clear (for
                    // example 2), and s() is true.
                    composer.x()
                } else {
                    MaterialCalls.icon(Icons.Filled.ArrowBack, "Back", Color.White, composer, 3120, 4)
                }
            },
            tracked = false,
        )
}
