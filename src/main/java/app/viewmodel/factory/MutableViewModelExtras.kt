/*
 * Builds a mutable extras object by copying another one's map. The no-argument form starts from
 * ViewModelExtras.Empty.
 */
package app.viewmodel.factory

class MutableViewModelExtras(initialExtras: ViewModelExtras) : ViewModelExtras() {
    constructor() : this(ViewModelExtras.Empty)

    init {
        map.putAll(initialExtras.map)
    }
}
