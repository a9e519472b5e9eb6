package app.animation2

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Compose's easing curves (EasingKt) under their R8 name: a() is FastOutSlowInEasing. */
object y_2 {
    fun a(): Easing = FastOutSlowInEasing
}
