package typeface

import android.graphics.Typeface
import android.os.Build
import fonts.FontFamily

object TypefaceResolver {
    /** [family]'s face at the numeric [weight] (100-900); before API 28, bold from 600 up. */
    @JvmStatic
    fun resolve(weight: Int, family: FontFamily): Typeface {
        val base = family.medium ?: Typeface.DEFAULT
        return if (Build.VERSION.SDK_INT >= 28) Typeface.create(base, weight.coerceIn(1, 1000), false)
        else Typeface.create(base, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
    }
}
