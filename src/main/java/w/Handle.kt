package w

/** The text handle a selection handle stands for. */
enum class H_2 { Cursor, SelectionStart, SelectionEnd }
