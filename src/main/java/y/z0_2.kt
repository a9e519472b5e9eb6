package y

import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.ProgressIndicatorDefaults

/** Material's ProgressIndicatorDefaults under its R8 name: a() is the progress animation spec. */
object z0_2 {
    fun a(): SpringSpec<Float> = ProgressIndicatorDefaults.ProgressAnimationSpec
}
