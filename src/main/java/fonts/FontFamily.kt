package fonts

import android.graphics.Typeface

/** An app font's typefaces: its [medium] face is the one titles use without an explicit weight. */
interface FontFamily {
    val medium: Typeface?
}
