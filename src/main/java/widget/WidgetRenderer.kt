package widget

import fonts.FontFamily

/**
 * Draws the graph's widgets in the module's font.
 */
class WidgetRenderer(val fontFamily: FontFamily?)
