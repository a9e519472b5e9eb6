/*
 * Pairs a view model class with the function that builds it from extras, which ViewModelFactory
 * matches on.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (extras: ViewModelExtras) -> T
)
