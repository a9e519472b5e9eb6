package I3

import android.content.Context
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer

/** Compose's TextUnit helpers and hilt-navigation-compose's view model factory, as R8 named them. */
object j_2 {
    /** [value].sp, packed as Compose packs a TextUnit (unit type in the high bits, value below). */
    @JvmStatic
    fun P(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * hiltViewModel's factory: a navigation entry's Hilt factory; null for another owner, whose own
     * default factory then creates the view model.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun y(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        if (owner is NavBackStackEntry) {
            HiltViewModelFactory(composer.consume(LocalContext) as Context, owner)
        } else {
            null
        }
}
