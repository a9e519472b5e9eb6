package design

import text.TextStyle

/**
 * A Material [androidx.compose.material.Typography] built from Java: the styles given fill, in
 * order, the slots (1 h1 .. 13 overline) whose bit in [mask] is clear; set bits keep Material's
 * defaults, as in a Kotlin call with default arguments. Null arguments fill no slot.
 */
class Typography(
    s1: TextStyle?, s2: TextStyle?, s3: TextStyle?, s4: TextStyle?,
    s5: TextStyle?, s6: TextStyle?, s7: TextStyle?, s8: TextStyle?,
    mask: Int,
) {
    val typography: androidx.compose.material.Typography

    init {
        val given = listOfNotNull(s1, s2, s3, s4, s5, s6, s7, s8).map { it.style }.iterator()
        val d = androidx.compose.material.Typography()
        val slots = arrayOf(d.h1, d.h2, d.h3, d.h4, d.h5, d.h6, d.subtitle1, d.subtitle2, d.body1, d.body2,
            d.button, d.caption, d.overline)
        for (slot in 1..13) {
            if (mask and (1 shl slot) == 0 && given.hasNext()) slots[slot - 1] = given.next()
        }
        typography = androidx.compose.material.Typography(
            h1 = slots[0], h2 = slots[1], h3 = slots[2], h4 = slots[3], h5 = slots[4], h6 = slots[5],
            subtitle1 = slots[6], subtitle2 = slots[7], body1 = slots[8], body2 = slots[9],
            button = slots[10], caption = slots[11], overline = slots[12],
        )
    }
}
