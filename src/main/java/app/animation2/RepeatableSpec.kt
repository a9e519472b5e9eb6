package app.animation2

import androidx.compose.animation.core.AnimationVector

/**
 * Repeats a duration-based spec forever; odd iterations play backwards unless repeatMode is 1.
 */
class RepeatableSpec<V : AnimationVector>(
    private val spec: DurationBasedSpec<V>,
    private val repeatMode: Int,
    startDelayMillis: Long
) : VectorizedAnimationSpec<V> {
    /**
     * One iteration in nanoseconds, e.g. 300 ms duration plus 100 ms delay gives 400_000_000.
     */
    private val iterationDuration = (spec.durationMillis + spec.delayMillis) * 1_000_000L

    override val isInfinite: Boolean
        get() = true

    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ) = Long.MAX_VALUE

    /**
     * Millisecond start delay converted to nanoseconds so it can be added to play time.
     */
    private val startDelay = startDelayMillis * 1_000_000

    override fun getValue(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // Past the first iteration, the velocity handed to spec is this spec's velocity at the end
        // of the first iteration instead of initialVelocity.
        val velocity = if (playTimeNanos + startDelay > iterationDuration) {
            getVelocity(iterationDuration - startDelay, initialValue, targetValue, initialVelocity)
        } else {
            initialVelocity
        }

        return spec.getValue(getPlayTimeNanos(playTimeNanos), initialValue, targetValue, velocity)
    }

    override fun getVelocity(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        val velocity = if (playTimeNanos + startDelay > iterationDuration) {
            getVelocity(iterationDuration - startDelay, initialValue, targetValue, initialVelocity)
        } else {
            initialVelocity
        }

        return spec.getVelocity(getPlayTimeNanos(playTimeNanos), initialValue, targetValue, velocity)
    }

    private fun getPlayTimeNanos(playTimeMillis: Long): Long {
        val totalPlayTimeNanos = playTimeMillis + startDelay

        // Zero or negative total time maps to the start of the first iteration.
        if (totalPlayTimeNanos <= 0) return 0

        // Completed iterations, e.g. 900 ms total over 400 ms iterations gives 2, leaving 100 ms.
        val iterations = totalPlayTimeNanos / iterationDuration

        // every repeat mode other than 1 (restart) plays the odd iterations backwards
        return if (repeatMode != 1 && iterations % 2 != 0L) {
            // if we are playing back the last iteration (an odd one)
            // we need to make sure that the time reports the same value as the start of the next even one
            (iterations + 1) * iterationDuration - totalPlayTimeNanos
        } else {
            totalPlayTimeNanos - iterations * iterationDuration
        }
    }
}
