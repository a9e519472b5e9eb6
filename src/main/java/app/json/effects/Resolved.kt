package app.json.effects

import app.json.expressions.Expression

/** A match-parent size's weight, resolved. */
data class ResolvedWeightTemplate(val weight: Expression<Double>)

/** A blur's radius, resolved. */
data class ResolvedBlur(val radius: Expression<Long>)

/** An image effect, resolved. */
sealed class ResolvedImageEffect {
    data class Blur(val blur: ResolvedBlur) : ResolvedImageEffect()
}
