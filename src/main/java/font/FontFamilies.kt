package font

import androidx.compose.ui.text.font.FontFamily

/** Compose font families, for Java callers. */
object FontFamilies {
    @JvmStatic
    fun getDefault(): FontFamily = FontFamily.Default
}
