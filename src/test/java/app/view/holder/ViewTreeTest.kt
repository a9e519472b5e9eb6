/*
 * Checks under Robolectric that a TreeHolder set on a view is found from its descendants, that
 * getTreeOf is stable per view, and that DivTree lists a Div hierarchy depth-first, parent before
 * children, with pruning and a visit callback.
 */
package app.view.holder

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.json.effects.Div
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import view.tree.DivTree
import view.tree.getTreeOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewTreeTest {
    @Test
    fun findsTheHolderUpTheParents() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val root = FrameLayout(context)
        val middle = FrameLayout(context).also(root::addView)
        val leaf = FrameLayout(context).also(middle::addView)
        assertNull(leaf.findHolder())
        val holder = object : TreeHolder {}
        root.setHolder(holder)
        // The holder set on root is found from leaf two levels below, so the lookup climbs the
        // parent chain.
        assertSame(holder, leaf.findHolder())
        // Repeated calls return the identical object, not just an equal one.
        assertSame(leaf.getTreeOf(), leaf.getTreeOf())
    }

    @Test
    fun walksTheTreeDepthFirst() {
        val a = Div.Text()
        val c = Div.Image()
        val b = Div.Container(Div.Items(listOf(c)))
        val root = Div.Container(Div.Items(listOf(a, b)))
        assertEquals(listOf(root, a, b, c), DivTree(root).toList())

        val visited = mutableListOf<Div>()
        // Rejecting b drops its child c with it, and the visit callback fires for root only, not
        // for the leaf a nor the rejected b.
        val pruned = DivTree(root).withPredicate { it !== b }.withOnVisit { visited += it }.toList()
        assertEquals(listOf(root, a), pruned)
        assertEquals(listOf<Div>(root), visited)
    }
}
