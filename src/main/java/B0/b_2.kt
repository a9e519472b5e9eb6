package B0

import android.content.res.Resources
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/** Compose helpers called with an explicit composer or on vectors. */
object b_2 {
    /** resources(): the resources of the composition's context. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun V(composer: Composer): Resources = composer.consume(LocalContext).resources

    /** A copy of [vector], of the same size. */
    @JvmStatic
    fun U(vector: AnimationVector): AnimationVector = when (vector) {
        is AnimationVector1D -> AnimationVector1D(vector.value)
        is AnimationVector2D -> AnimationVector2D(vector.v1, vector.v2)
        is AnimationVector3D -> AnimationVector3D(vector.v1, vector.v2, vector.v3)
        is AnimationVector4D -> AnimationVector4D(vector.v1, vector.v2, vector.v3, vector.v4)
        else -> throw IllegalArgumentException("Unknown vector $vector")
    }
}
