package app.widget

/** A strip of titled tabs. */
class TitleStrip {
    /** One tab: its [text], and what choosing it does ([activate]). */
    open class Tab(var text: CharSequence?, private val onActivate: () -> Unit = {}) {
        fun activate() = onActivate()
    }
}
