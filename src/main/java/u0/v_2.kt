package u0

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight companion, as R8 named it: a() is Bold. */
object v_2 {
    @JvmStatic
    fun a(): FontWeight = FontWeight.Bold
}
