package app.viewmodel.factory

/**
 * Values handed to view-model initializers, held by key in map. Empty holds none.
 */
open class ViewModelExtras {
    val map: MutableMap<Any, Any?> = mutableMapOf()

    object Empty : ViewModelExtras()
}
