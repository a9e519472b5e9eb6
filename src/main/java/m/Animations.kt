package m

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/** Compose animation-core types. */
typealias k_2<T, V> = AnimationState<T, V>
typealias l_2 = AnimationVector1D
typealias o_2 = AnimationVector
typealias n0_2<T, V> = TwoWayConverter<T, V>

object p0_2 {
    /** Float.VectorConverter */
    @JvmStatic
    fun b(): TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}
