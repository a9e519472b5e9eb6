/*
 * A function object whose invoke just calls the stored callback, nothing more.
 */
package app.place.ui

private class DelegatingHandler(private val callback: () -> Unit): () -> Unit {
    override fun invoke() {
        callback()
    }
}
