package V

/** Supplies the text layout a selection measures against (see app.selection.SelectionHolders). */
open class a_2
