package R1

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import D.compose

/** lifecycle-viewmodel-compose's viewModel(), as R8 named its holder. */
object b_2 {
    /** The [modelClass] view model of [owner], created by [factory] (or the owner's default one). */
    @JvmStatic
    fun <VM : ViewModel> I(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, composer: Composer): VM =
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
