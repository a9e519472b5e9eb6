package app.view

import androidx.recyclerview.widget.RecyclerView

/** The RecyclerView a gallery or list scrolls. */
typealias RecyclerHost = RecyclerView
