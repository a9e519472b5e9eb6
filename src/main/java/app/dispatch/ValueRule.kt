/*
 * Validates single values and lists by integer kind, acts as a registry event that only
 * type-checks its listener, and as an ol forwards accept to the argument's a(). Each validate
 * branch expects the type its kind implies, and a mismatch throws rather than returning false.
 */
package app.dispatch

import app.events.ListenerRegistry
import app.validation.ListValidator
import app.validation.ValueValidator
import com.yandex.mobile.ads.exo.drm.f_2
import com.yandex.mobile.ads.impl.ol

class ValueRule(
    val kind: Int,
) : ListenerRegistry.Event, ListValidator, ValueValidator, ol {

    constructor(
        eventInfo: EventListener.EventInfo,
        text: String,
        firstValue: Long,
        secondValue: Long,
        kind: Int,
    ) : this(kind)

    /**
     * Kinds 1, 2, 6 and 14 to 16 allow zero, but kind 8 needs a strictly positive Long, so 0L
     * fails there. Kinds 4, 9, 10 and 17 and all unlisted kinds need a non-empty String.
     */
    override fun validate(callback: Any): Boolean = when (kind) {
        1 -> (callback as Long) >= 0L
        2 -> (callback as Long) >= 0L
        4 -> (callback as String).isNotEmpty()
        6 -> (callback as Long) >= 0L
        else -> {
            when (kind) {
                8 -> (callback as Long) > 0L
                9 -> (callback as String).isNotEmpty()
                10 -> (callback as String).isNotEmpty()
                14 -> (callback as Long) >= 0L
                15 -> (callback as Long) >= 0L
                16 -> (callback as Long) >= 0L
                else -> {
                    when (kind) {
                        17 -> (callback as String).isNotEmpty()
                        else -> (callback as String).isNotEmpty()
                    }
                }
            }
        }
    }

    /**
     * This works the same for every kind. The argument must be an f_2.a_2, or the cast throws.
     */
    override fun accept(callback: Any) {
        (callback as f_2.a_2).a()
    }

    // The listener gets no call here; only its type is checked.
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> p1 as EventListener
            else -> p1 as EventListener
        }
    }

    /**
     * Size alone decides: an empty list gives false, and any list of one or more elements gives
     * true.
     */
    override fun isValid(values: List<*>): Boolean = when (kind) {
        0 -> values.size >= 1
        3 -> values.size >= 1
        5 -> values.size >= 1
        7 -> values.size >= 1
        11 -> values.size >= 1
        12 -> values.size >= 1
        else -> values.size >= 1
    }
}
