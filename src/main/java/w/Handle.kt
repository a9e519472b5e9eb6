package w

/** The text handle a selection handle stands for. */
enum class Handle { Cursor, SelectionStart, SelectionEnd }
