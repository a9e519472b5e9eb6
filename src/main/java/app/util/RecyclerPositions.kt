package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The item a list shows as current: the first fully visible one, else the first partly visible
 * one; the last fully visible one when [direction] is 1 (scrolling towards the end). -1 when the
 * list has no linear layout manager or no visible item.
 */
fun RecyclerView.findCurrentPosition(direction: Int): Int {
    val manager = layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
    val full = if (direction == 1) manager.findLastCompletelyVisibleItemPosition()
    else manager.findFirstCompletelyVisibleItemPosition()
    if (full != RecyclerView.NO_POSITION) return full
    return if (direction == 1) manager.findLastVisibleItemPosition() else manager.findFirstVisibleItemPosition()
}
