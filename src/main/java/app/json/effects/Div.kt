/*
 * Defines a layout tree. Ten leaf kinds carry no data. Container, Grid, Gallery and Pager hold
 * child lists through Items, Tabs through TabItems, and State through States, so walking a tree
 * means matching the subclass and recursing into those lists.
 */
package app.json.effects

/** A node of a server-driven layout: a leaf kind or a container of other divs. */
sealed class Div {
    class Text : Div()
    class Image : Div()
    class GifImage : Div()
    class Separator : Div()
    class Indicator : Div()
    class Slider : Div()
    class Input : Div()
    class Custom : Div()
    class Select : Div()
    class Video : Div()
    class Container(val value: Items) : Div()
    class Grid(val value: Items) : Div()
    class Gallery(val value: Items) : Div()
    class Pager(val value: Items) : Div()
    class Tabs(val value: TabItems) : Div()
    class State(val value: States) : Div()

    class Items(val items: List<Div>)

    class TabItems(val items: List<Tab>) {
        class Tab(val div: Div, val title: String = "")
    }

    class States(val states: List<Entry>) {
        /**
         * div is nullable, so code walking a state's entries must handle an entry with no child.
         */
        class Entry(val stateId: String, val div: Div?)
    }
}
