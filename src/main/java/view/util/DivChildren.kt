package view.util

import app.json.effects.Div

/** True for the container kinds of div (container, grid, gallery, pager, tabs, state). */
fun Div.hasChildren(): Boolean = when (this) {
    is Div.Container, is Div.Grid, is Div.Gallery, is Div.Pager, is Div.Tabs, is Div.State -> true
    else -> false
}
