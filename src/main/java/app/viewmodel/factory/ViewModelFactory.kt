/*
 * Creates view models by finding the registered initializer whose class equals the requested one
 * and running it with the given extras. ViewModelProvider's one-argument create calls this with
 * empty extras.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {

    private val _initializers: Array<out ViewModelInitializer<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableViewModelExtras): T {
        var viewModel: T? = null

        // The loop does not stop at a match, so if several initializers share a class, the last
        // one wins. If that initializer's result fails the as? T cast, it becomes null.
        for (initializer in _initializers) {
            if (initializer.viewModelClass == modelClass)
                viewModel = initializer.initializer.invoke(extras) as? T
        }

        // A missing initializer and a failed cast both end here as IllegalArgumentException.
        if (viewModel == null)
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")

        return viewModel
    }

    /**
     * The form ViewModelProvider calls: creates the view model with empty extras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, MutableViewModelExtras())
}
