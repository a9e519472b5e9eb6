package app.popup

/**
 * The icons the app's popups and dialogs use, as Font Awesome glyphs (the characters of the names
 * in IconModuleService).
 */
object PopupIcons {
    /** fas-info-circle: the default of a popup. */
    @JvmField
    val Default: PopupIcon = PopupIcon.Character('\uf05a')

    /** fas-bell: asking for a permission (notifications). */
    @JvmField
    val Permission: PopupIcon = PopupIcon.Character('\uf0f3')

    fun builder(): PopupIcon = Default

    fun none(): PopupIcon = PopupIcon.None

    fun permission(): PopupIcon = Permission

    /** fas-exclamation-circle: asking again for a permission the user declined. */
    fun secondaryPermission(): PopupIcon = PopupIcon.Character('\uf06a')

    /** fas-map-marker-alt: asking for the location permission. */
    fun location(): PopupIcon = PopupIcon.Character('\uf3c5')

    /** fas-angle-right: the arrow of a settings row. */
    fun getArrowIcon(): PopupIcon = PopupIcon.Character('\uf105')

    /** fas-download: downloading the offline map. */
    fun getDownloadIcon(): PopupIcon = PopupIcon.Character('\uf019')

    /** fas-star: rating the app. */
    fun getRateIcon(): PopupIcon = PopupIcon.Character('\uf005')

    /** fas-envelope: contacting by e-mail. */
    fun getContactIcon(): PopupIcon = PopupIcon.Character('\uf0e0')
}
