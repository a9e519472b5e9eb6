/*
 * Maps Compose's vectorized animation specs onto getValue and getVelocity: the interface routes
 * Compose's FromNanos calls to those two methods, and the extensions give Compose's own
 * duration-based specs the same names, so callers use one pair of names for both kinds.
 */
package app.animation2

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

/** Compose's duration-based vectorized spec (tween, keyframes, snap). */
typealias DurationBasedSpec<V> = VectorizedDurationBasedAnimationSpec<V>

/**
 * Compose's [androidx.compose.animation.core.VectorizedAnimationSpec] under the value/velocity
 * names the specs of this package implement.
 */
interface VectorizedAnimationSpec<V : AnimationVector> :
    androidx.compose.animation.core.VectorizedAnimationSpec<V> {
    fun getValue(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V

    fun getVelocity(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V

    // Compose's animations call this, so a spec of this package only implements getValue.
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
        getValue(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
        getVelocity(playTimeNanos, initialValue, targetValue, initialVelocity)
}

/**
 * Here the direction reverses: the name forwards to Compose's FromNanos method, which these specs
 * already implement.
 */
internal fun <V : AnimationVector> DurationBasedSpec<V>.getValue(
    playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V
): V = getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

internal fun <V : AnimationVector> DurationBasedSpec<V>.getVelocity(
    playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V
): V = getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
