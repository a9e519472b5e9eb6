package androidx.compose.ui.platform

/** The R8-named holder of Compose UI's NoInspectorInfo (no inspector data for a modifier). */
object p0_2 {
    @JvmStatic
    fun a(): (InspectorInfo) -> Unit = NoInspectorInfo
}
