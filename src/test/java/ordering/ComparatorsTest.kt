/*
 * Checks the natural and reverse comparators on integers, and the by-value comparator on entries
 * whose value may be null; here the null value sorts first.
 */
package ordering

import app.sort.ByValueComparator
import app.sort.SortEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ComparatorsTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun naturalReverseAndByValueOrder() {
        val values = listOf(3, 1, 2) as List<Comparable<Any>>
        assertEquals(listOf(1, 2, 3), values.sortedWith(NaturalOrder))
        assertEquals(listOf(3, 2, 1), values.sortedWith(ReverseOrder))
        // Reversing twice returns the very same NaturalOrder object, not just an equal one.
        assertSame(NaturalOrder, NaturalOrder.reversed().reversed())

        class Entry(override val value: Comparable<*>?) : SortEntry
        val entries = listOf(Entry("b"), Entry(null), Entry("a"))
        assertEquals(listOf(null, "a", "b"), entries.sortedWith(ByValueComparator<Entry>() as Comparator<Entry>).map { it.value })
    }
}
