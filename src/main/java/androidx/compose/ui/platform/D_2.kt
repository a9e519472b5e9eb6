package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

/** The R8-named holder of Compose UI's LocalContext, as the decompiled accompanist copies call it. */
object D_2 {
    @JvmStatic
    fun d(): ProvidableCompositionLocal<Context> = LocalContext
}
