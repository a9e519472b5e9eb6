/*
 * Checks the field validation rules spread across the rule and dispatcher classes, each built with
 * a kind number that picks the expected type and bound. The helper maps a rule over sample values
 * and compares the booleans in order. Each row therefore pairs a value on the boundary with one
 * just past it. The second test checks that every list rule accepts a one-element list, even one
 * holding only null, and rejects an empty list.
 */
package app.dispatch

import app.callback.CallbackDispatcher
import app.callback.SwitchAdapter
import app.callback.SwitchPredicateAdapter
import app.handlers.KindDispatcher
import app.handlers.RangeDispatcher
import app.handlers.ValueDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The field rules: each kind checks the type and range it names, and a list needs an element. */
class ValueRulesTest {

    /**
     * values.map keeps the samples in order, so the expected list lines up with them position by
     * position.
     */
    private fun check(expected: List<Boolean>, rule: (Any) -> Boolean, vararg values: Any) =
        assertEquals(expected, values.map(rule))

    @Test
    fun eachKindChecksItsTypeAndRange() {
        // Long kinds accept zero; String kinds need a character.
        check(listOf(true, false), { LimitRule(0).validate(it) }, 0L, -1L)
        check(listOf(true, false), { LimitRule(12).validate(it) }, "a", "")
        // ValueRule kind 8 needs a strictly positive Long (1 passes, 0 fails), while kind 6 allows
        // zero and rejects only negatives.
        check(listOf(true, false), { ValueRule(8).validate(it) }, 1L, 0L)
        check(listOf(true, false), { ValueRule(6).validate(it) }, 0L, -1L)
        check(listOf(true, false), { PositiveRule(15).validate(it) }, 0.001, 0.0)
        // RangeRule kind 1 is closed at both ends: 0.0 and 1.0 pass and 1.01 fails.
        check(listOf(true, true, false), { RangeRule(1).validate(it) }, 0.0, 1.0, 1.01)
        check(listOf(true, false), { RangeRule(13).validate(it) }, "a", "")

        // CallbackDispatcher kind 16 rejects 0.0 but takes 0.5, and kind 20 takes 1.0 but rejects
        // 1.5.
        check(listOf(true, false), { CallbackDispatcher(16).test(it) }, 0.5, 0.0)
        check(listOf(true, false), { CallbackDispatcher(20).test(it) }, 1.0, 1.5)
        check(listOf(true, false), { CallbackDispatcher(8).test(it) }, "a", "")
        // Kind 6 accepts null outright.
        assertEquals(true, SwitchAdapter(6).test(null))
        check(listOf(true, false), { SwitchAdapter(9).test(it) }, 0L, -1L)
        check(listOf(true, false), { SwitchPredicateAdapter(11).test(it) }, 0L, -1L)
        check(listOf(true, false), { SwitchPredicateAdapter(3).test(it) }, "a", "")

        check(listOf(true, false), { KindDispatcher(12).accepts(it) }, 0L, -1L)
        // KindDispatcher kind 7 accepts any object.
        assertEquals(true, KindDispatcher(7).accepts(Any()))
        check(listOf(true, false), { RangeDispatcher(24).accepts(it) }, 1.0, 1.01)
        check(listOf(true, false), { RangeDispatcher(7).accepts(it) }, "a", "")
        check(listOf(true, false), { ValueDispatcher(14).accepts(it) }, 0.1, 0.0)
        check(listOf(true, false), { app.handlers.CallbackDispatcher(12).accepts(it) }, "a", "")

        // A Long kind casts rather than converts, so a numeric String throws ClassCastException
        // instead of returning false.
        assertThrows(ClassCastException::class.java) { LimitRule(0).validate("1") }
    }

    @Test
    fun listsNeedAnElement() {
        // The only element is null, so passing here shows the list rules do not reject a null
        // element.
        val one = listOf<Any?>(null)
        // Three of the rules take a MutableList, so the list is copied to fit their signatures.
        val rules = listOf<(List<Any?>) -> Boolean>(
            { LimitRule(1).isValid(it) }, { PositiveRule(2).isValid(it) }, { RangeRule(0).isValid(it) },
            { ValueRule(3).isValid(it) }, { CallbackDispatcher(15).isValid(it.toMutableList()) },
            { SwitchAdapter(13).isValid(it.toMutableList()) }, { SwitchPredicateAdapter(14).isValid(it.toMutableList()) },
            { KindDispatcher(14).isValid(it) }, { RangeDispatcher(20).isValid(it) }, { ValueDispatcher(18).isValid(it) },
            { app.handlers.CallbackDispatcher(17).isValid(it) },
        )
        // Every rule must give true for the one-element list and false for the empty one.
        assertEquals(List(rules.size) { true to false }, rules.map { it(one) to it(emptyList()) })
    }
}
