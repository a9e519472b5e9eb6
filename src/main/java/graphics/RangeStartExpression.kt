package graphics

import geometry.ShadowBrush

/** A drawing surface: saves and restores a layer, and casts a shadow into it. */
interface RangeStartExpression {
    fun save()

    fun restore()

    fun drawShadow(brush: ShadowBrush, mode: Int)
}
