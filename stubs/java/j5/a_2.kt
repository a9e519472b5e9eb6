// Stand-in for a server-driven UI library (not served by any registry): its typeface provider.
package j5

import android.graphics.Typeface

/** The typefaces of an app font, by weight. */
interface a_2 {
    val light: Typeface?
    val regular: Typeface?
    val medium: Typeface?
    val bold: Typeface?
}
