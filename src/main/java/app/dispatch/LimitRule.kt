/*
 * Checks single values and lists against a rule picked by an integer kind, and also serves as a
 * registry event that only type-checks its listener. validate casts its argument to Long or String
 * depending on kind and tests its sign or emptiness. isValid ignores kind and tests only that the
 * list is non-empty.
 */
package app.dispatch

import app.details.EventDetails
import app.events.ListenerRegistry
import app.validation.ListValidator
import app.validation.ValueValidator

class LimitRule(
    val kind: Int,
) : ListenerRegistry.Event, ListValidator, ValueValidator {

    constructor(
        kind: Int,
        eventInfo: EventListener.EventInfo,
        details: EventDetails,
    ) : this(kind)

    /**
     * Kinds 12 to 15 and 19 need a non-empty String. Every other kind, listed or not, needs a Long
     * of zero or more: kind 16 accepts 0L but rejects -1L, and kind 12 rejects "".
     */
    override fun validate(callback: Any): Boolean = when (kind) {
        0 -> (callback as Long) >= 0L
        2 -> (callback as Long) >= 0L
        3 -> (callback as Long) >= 0L
        5 -> (callback as Long) >= 0L
        6 -> (callback as Long) >= 0L
        7 -> (callback as Long) >= 0L
        8 -> (callback as Long) >= 0L
        else -> {
            when (kind) {
                12 -> (callback as String).isNotEmpty()
                13 -> (callback as String).isNotEmpty()
                14 -> (callback as String).isNotEmpty()
                15 -> (callback as String).isNotEmpty()
                16 -> (callback as Long) >= 0L
                else -> {
                    when (kind) {
                        19 -> (callback as String).isNotEmpty()
                        20 -> (callback as Long) >= 0L
                        22 -> (callback as Long) >= 0L
                        24 -> (callback as Long) >= 0L
                        else -> (callback as Long) >= 0L
                    }
                }
            }
        }
    }

    // The listener gets no call here; only its type is checked.
    override fun invoke(p1: Any) {
        // Both branches perform the same cast, so an argument that is not an EventListener throws
        // for every kind.
        when (kind) {
            0 -> p1 as EventListener
            else -> p1 as EventListener
        }
    }

    /**
     * The result does not depend on kind: any list with one or more elements passes, and an empty
     * list returns false.
     */
    override fun isValid(values: List<*>): Boolean = when (kind) {
        1 -> values.size >= 1
        4 -> values.size >= 1
        10 -> values.size >= 1
        17 -> values.size >= 1
        21 -> values.size >= 1
        23 -> values.size >= 1
        else -> {
            when (kind) {
                25 -> values.size >= 1
                26 -> values.size >= 1
                27 -> values.size >= 1
                else -> values.size >= 1
            }
        }
    }
}
