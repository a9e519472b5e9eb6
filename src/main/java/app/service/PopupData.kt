/*
 * Holds what one popup shows (text, labels, icon, progress and width flags, list items) together
 * with a PopupContinuation of PopupResult.
 */
package app.service

import app.model2.PopupResult
import app.popup.PopupContinuation
import app.popup.PopupIcon
import app.popup.PopupIcons

data class PopupData(
    val content: String,
    val agreeLabel: String,
    val continuation: PopupContinuation<PopupResult>,
    val title: String = "",
    val disagreeLabel: String = "",
    val icon: PopupIcon = PopupIcons.builder(),
    val isProgress: Boolean = false,
    val widthEqual: Boolean = true,
    val items: List<String> = emptyList()
)
