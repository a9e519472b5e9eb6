package app.popup

/**
 * The icon a popup, dialog or settings row shows: a Font Awesome glyph (drawn with the Font Awesome
 * font, as IconModuleService maps names to glyphs), or none.
 */
sealed class PopupIcon {
    data class Character(val char: Char) : PopupIcon()

    object None : PopupIcon()
}
