/*
 * Checks that PersistentHashSet iterates in insertion order through adds and removals at the head,
 * middle and tail. It also checks that adding a present element returns the same instance, and
 * that deriving a new set leaves the old one unchanged.
 */
package app.persistent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistentHashSetTest {
    @Test
    fun addsRemovesAndIteratesInInsertionOrder() {
        val empty = PersistentHashSet.empty<String>()
        val abcd = empty.add("c").add("a").add("d").add("b")
        // Re-adding "a" gives back the identical set, not an equal copy.
        assertSame(abcd, abcd.add("a"))
        assertEquals(listOf("c", "a", "d", "b"), abcd.toList())
        assertTrue(empty.isEmpty())

        // middle, head and tail removals relink the neighbours
        val noA = abcd.remove("a")
        assertEquals(listOf("c", "d", "b"), noA.toList())
        assertEquals(listOf("d", "b"), noA.remove("c").toList())
        assertEquals(listOf("c", "d"), noA.remove("b").toList())
        assertEquals(listOf("c", "d", "b", "e"), noA.add("e").toList())
        assertFalse("a" in noA)
        // abcd still has four elements after noA was derived from it.
        assertEquals(4, abcd.size)
        assertEquals(emptyList<String>(), abcd.remove("a").remove("b").remove("c").remove("d").add("x").remove("x").toList())
    }
}
