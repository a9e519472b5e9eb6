package v0

/** Compose's TextFieldValue. */
typealias v_2 = androidx.compose.ui.text.input.TextFieldValue
