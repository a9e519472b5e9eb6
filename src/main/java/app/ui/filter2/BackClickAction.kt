package app.ui.filter2

/** An action that invokes a callback when clicked. */
internal class BackClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Calls onClick once per invoke and adds no behaviour of its own.
     */
    override fun invoke() {
        onClick()
    }
}
