package i1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import D.compose

/** lifecycle-viewmodel-compose's LocalViewModelStoreOwner: a() is its current owner, if any. */
object a_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = composer.compose { LocalViewModelStoreOwner.current }
}
