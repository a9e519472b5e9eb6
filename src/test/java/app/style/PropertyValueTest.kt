/*
 * Checks how PropertyValue prints "name:value" for a float and for a color written as eight
 * lowercase hex digits, and that a copied color value still prints as a color after setFloatValue.
 */
package app.style

import org.junit.Assert.assertEquals
import org.junit.Test

class PropertyValueTest {
    @Test
    fun printsEachTypeItHolds() {
        val alpha = PropertyValue(0.5f, "alpha")
        assertEquals("alpha:0.5", alpha.toString())
        val tint = PropertyValue("tint", 0xFF)
        assertEquals("tint:#000000ff", tint.toString())
        // Colors are zero-padded to eight digits, so 0xFF prints as #000000ff and -1 as #ffffffff.
        assertEquals("#ffffffff", PropertyValue.toHexColor(-1))
        val copy = PropertyValue(tint)
        copy.setFloatValue(2f)
        assertEquals("tint:#000000ff", copy.toString())
    }
}
