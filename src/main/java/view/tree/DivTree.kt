/*
 * Lazily walks a Div tree depth first as a Sequence, yielding each container before its children
 * and keeping a stack of cursors. Each builder returns a new DivTree with the same root and the
 * other settings copied. A predicate is checked when a container is entered; if it fails, the walk
 * skips that container and its whole subtree. onVisit runs after a container's last child has been
 * handed out, and maxDepth caps how many cursors the stack holds.
 */
package view.tree

import app.json.effects.Div
import kotlin.collections.AbstractIterator
import kotlin.collections.ArrayDeque
import view.util.hasChildren

class DivTree private constructor(
    private val root: Div,
    private val predicate: ((Div) -> Boolean)?,
    private val onVisit: ((Div) -> Unit)?,
    private val maxDepth: Int,
) : Sequence<Div> {
    constructor(root: Div) : this(root = root, predicate = null, onVisit = null, maxDepth = Int.MAX_VALUE)

    fun withPredicate(predicate: (Div) -> Boolean): DivTree =
        DivTree(root, predicate = predicate, onVisit = onVisit, maxDepth = maxDepth)

    fun withOnVisit(onVisit: (Div) -> Unit): DivTree =
        DivTree(root, predicate = predicate, onVisit = onVisit, maxDepth = maxDepth)

    /**
     * Every call builds a new walker, so the sequence can be iterated again and onVisit fires
     * again.
     */
    override fun iterator(): Iterator<Div> = TreeWalker(root)

    private inner class TreeWalker(root: Div) : AbstractIterator<Div>() {
        private val stack = ArrayDeque<Cursor>().apply {
            addLast(if (root.hasChildren()) NodeCursor(root) else LeafCursor(root))
        }

        private fun nextNode(): Div? {
            val top = stack.lastOrNull() ?: return null
            val div = top.takeNext() ?: run {
                stack.removeLast()
                return nextNode()
            }
            // Leaves come straight from the parent cursor, so they are never checked by the
            // predicate. With maxDepth 2, the root holds slot 1 and a child container holds slot
            // 2. A grandchild container is then returned as is, with no predicate check and no
            // descent.
            if (div != top.node && div.hasChildren()) {
                if (stack.size >= maxDepth) return div
                stack.addLast(if (div.hasChildren()) NodeCursor(div) else LeafCursor(div))
                return nextNode()
            }
            return div
        }

        override fun computeNext() {
            nextNode()?.also(::setNext) ?: done()
        }
    }

    private interface Cursor {
        val node: Div
        fun takeNext(): Div?
    }

    private class LeafCursor(override val node: Div) : Cursor {
        private var visited = false
        override fun takeNext(): Div? {
            if (visited) return null
            visited = true
            return node
        }
    }

    private inner class NodeCursor(override val node: Div) : Cursor {
        private var done = false
        private var children: List<Div>? = null
        private var index = 0

        override fun takeNext(): Div? {
            if (!done) {
                // A rejected container yields null, so nextNode pops its cursor and never reads
                // its children.
                if (predicate != null && !predicate.invoke(node)) return null
                done = true
                return node
            }

            // The children are read once, on first need, and cached.
            val list = children ?: node.childrenOf().also { children = it }
            if (index < list.size) return list[index++]

            // This fires only when the walk asks for one more element after the last child.
            onVisit?.invoke(node)
            return null
        }
    }

    private companion object {
        /**
         * Tabs contribute each item's div, while State drops states that have no div.
         */
        fun Div.childrenOf(): List<Div> = when (this) {
            is Div.Text, is Div.Image, is Div.GifImage, is Div.Separator, is Div.Indicator,
            is Div.Slider, is Div.Input, is Div.Custom, is Div.Select, is Div.Video -> emptyList()
            is Div.Container -> value.items
            is Div.Grid -> value.items
            is Div.Gallery -> value.items
            is Div.Pager -> value.items
            is Div.Tabs -> value.items.map { it.div }
            is Div.State -> value.states.mapNotNull { it.div }
        }
    }
}
