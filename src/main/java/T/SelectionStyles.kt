package T

/** The selection colour scheme a text selection keeps (see app.selection.SelectionHolders). */
open class x_2

/** A colour scheme given to the selection holders. */
class d : x_2()

/** The style selection handles are drawn in. */
open class F_2

/** A handle style given to the selection holders. */
class f_2 : F_2()
