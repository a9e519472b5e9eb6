/*
 * Binds a fixed index to an Int callback, so invoking it calls onSelect(index).
 */
package app.routes.ui

internal class SelectIndexAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
