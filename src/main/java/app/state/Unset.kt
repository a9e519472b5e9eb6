package app.state

/** Marks a slot that holds no value (null is a value); the end-of-chain link of ordered sets. */
object Unset {
    override fun toString(): String = "Unset"
}
