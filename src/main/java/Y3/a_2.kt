package Y3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Offset(x, y), packed, for Java callers. */
object a_2 {
    @JvmStatic
    fun b(x: Float, y: Float): Long = app.util.packOffset(x, y)

    /** composableLambda: the composable lambda [block], remembered in [composer]'s composition. */
    @JvmStatic
    fun o(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /** composableLambdaInstance: the composable lambda [block], held outside any composition. */
    @JvmStatic
    fun p(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
}
