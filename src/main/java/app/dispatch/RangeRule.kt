/*
 * Validates a value or a list according to an integer kind, and as a registry event it only
 * confirms that its argument is an EventListener. validate mixes fraction, non-negative count and
 * non-empty text checks. isValid passes any non-empty list whatever the kind.
 */
package app.dispatch

import app.events.ListenerRegistry
import app.validation.ListValidator
import app.validation.ValueValidator

class RangeRule(
    val kind: Int,
) : ListenerRegistry.Event, ValueValidator, ListValidator {

    constructor(
        eventInfo: EventListener.EventInfo,
        kind: Int,
    ) : this(kind)

    /**
     * Unlisted kinds, including 0, fall to the String check, so kind 0 given a Long throws instead
     * of returning false.
     */
    override fun validate(p1: Any): Boolean = when (kind) {
        1 -> {
            // Accepts values within [0, 1]; NaN is rejected.
            val fraction = p1 as Double
            fraction >= 0.0 && fraction <= 1.0
        }

        4 -> (p1 as Long) >= 0L
        13 -> (p1 as String).isNotEmpty()
        14 -> (p1 as Long) >= 0L
        18 -> (p1 as Long) >= 0L
        19 -> (p1 as String).isNotEmpty()
        25 -> {
            // This is the same closed range as kind 1: 1.0 passes, while 1.0001 and -0.1 fail.
            val fraction = p1 as Double
            fraction >= 0.0 && fraction <= 1.0
        }

        26 -> (p1 as Long) >= 0L
        else -> (p1 as String).isNotEmpty()
    }

    // The listener gets no call here; only its type is checked.
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> p1 as EventListener
            else -> p1 as EventListener
        }
    }

    /**
     * The listed kinds and the fallback share one test. [] gives false and [null] gives true,
     * since only the size is read.
     */
    override fun isValid(values: List<*>): Boolean = when (kind) {
        0 -> values.size >= 1
        2 -> values.size >= 1
        3 -> values.size >= 1
        5 -> values.size >= 1
        6 -> values.size >= 1
        7 -> values.size >= 1
        8 -> values.size >= 1
        9 -> values.size >= 1
        11 -> values.size >= 1
        12 -> values.size >= 1
        15 -> values.size >= 1
        16 -> values.size >= 1
        17 -> values.size >= 1
        20 -> values.size >= 1
        21 -> values.size >= 1
        23 -> values.size >= 1
        24 -> values.size >= 1
        28 -> values.size >= 1
        else -> values.size >= 1
    }
}
