package R1

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import D.compose

/**
 * hiltViewModel() in its steps, as the decompiled Composer-level screens (app/ui/filter2) take
 * them: lifecycle-viewmodel-compose's LocalViewModelStoreOwner and viewModel(), and
 * hilt-navigation-compose's view model factory.
 */
object ViewModels {
    /** LocalViewModelStoreOwner's current owner, if any. */
    @JvmStatic
    fun currentOwner(composer: Composer): ViewModelStoreOwner? = composer.compose { LocalViewModelStoreOwner.current }

    /**
     * hiltViewModel's factory: a navigation entry's Hilt factory; null for another owner, whose own
     * default factory then creates the view model.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun hiltFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        if (owner is NavBackStackEntry) {
            HiltViewModelFactory(composer.consume(LocalContext) as Context, owner)
        } else {
            null
        }

    /** The [modelClass] view model of [owner], created by [factory] (or the owner's default one). */
    @JvmStatic
    fun <VM : ViewModel> viewModel(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, composer: Composer): VM =
        composer.compose {
            viewModel(
                modelClass.kotlin,
                owner,
                null,
                factory,
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
            )
        }
}
