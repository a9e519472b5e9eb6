package app.routes.ui

/**
 * Calls G0.y_2.a with each receiver and the stored s.
 */
class SemanticsBlock(
    val s: G0.w_2,
) : (n0.z) -> Unit {
    override fun invoke(receiver: n0.z) {
        G0.y_2.a(receiver, s)
    }

}
