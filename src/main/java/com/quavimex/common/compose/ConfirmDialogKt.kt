/*
 * Shows a confirmation popup with Jetpack Compose Material. confirmDialog opens a platform Dialog,
 * where back-press and outside-click dismissal stay off unless asked for, and passes every display
 * option on to confirmDialogContent. confirmDialogContent draws a scrollable card that stacks an
 * optional icon, title and description, caller slot and button row. The negative button and the
 * Dialog's dismiss request both call onDismiss, and the positive button calls onConfirm. Neither
 * callback closes the dialog by itself, so the caller must stop composing confirmDialog to hide
 * it.
 */
package com.quavimex.common.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.popup.PopupIcon
import icons.PopupIconView

/**
 * isCancelable does not affect dismissal here. It only changes the title's alignment and line
 * limit, while dismissOnBackPress and dismissOnClickOutside control how the dialog can be dismissed.
 */
@Composable
public fun confirmDialog(
    title: String,
    description: String,
    positiveActionText: String,
    negativeActionText: String,
    icon: PopupIcon,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit,
    isVertical: Boolean = true,
    isCancelable: Boolean = true,
    hideButtons: Boolean = false,
    containerColor: Color = Color.White,
    contentColor: Color = Color.Black,
    equalButtonWidths: Boolean = true,
    hideIcon: Boolean = false,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    content: (@Composable () -> Unit)? = null
) {
    // The remember keyed on onDismiss keeps the same wrapper lambda across recompositions and
    // builds a new one only when a different onDismiss instance is passed.
    Dialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        // dismissOnBackPress and dismissOnClickOutside control back-press and outside-click dismissal
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {
        // Receives a plain Modifier, so the Column inside draws with only its own white background
        // and no modifier from the caller.
        confirmDialogContent(
            title = title,
            description = description,
            positiveActionText = positiveActionText,
            negativeActionText = negativeActionText,
            icon = icon,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            modifier = Modifier,
            isVertical = isVertical,
            isCancelable = isCancelable,
            hideButtons = hideButtons,
            containerColor = containerColor,
            contentColor = contentColor,
            content = content,
            equalButtonWidths = equalButtonWidths,
            hideIcon = hideIcon
        )
    }
}

/**
 * Can be used without a Dialog to embed the same card layout elsewhere. Here the modifier
 * parameter styles the inner Column, not the Card.
 */
@Composable
public fun confirmDialogContent(
    title: String,
    description: String,
    positiveActionText: String,
    negativeActionText: String,
    icon: PopupIcon,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    isVertical: Boolean,
    isCancelable: Boolean,
    hideButtons: Boolean = false,
    containerColor: Color,
    contentColor: Color,
    content: (@Composable () -> Unit)? = null,
    equalButtonWidths: Boolean,
    hideIcon: Boolean
) {
    // A 10 passed to RoundedCornerShape is a percent of the shorter side, not dp. verticalScroll
    // lets content taller than the window scroll inside the card, and animateContentSize animates
    // height changes such as a growing content slot.
    Card(
        modifier = Modifier
            .padding(start = 24.dp, top = 5.dp, end = 24.dp, bottom = 0.dp)
            .wrapContentHeight()
            .animateContentSize()
            .verticalScroll(rememberScrollState()),
        shape = RoundedCornerShape(10),
        backgroundColor = containerColor,
        elevation = 8.dp
    ) {
        // The white background is drawn on this Column, inside the Card, whatever containerColor
        // is.
        Column(modifier = modifier.background(Color.White)) {
            // The icon is drawn unless hideIcon is set
            if (!hideIcon) {
                // Receives the icon, a 56dp square modifier centered horizontally with 24dp top
                // padding, a 56.dp size argument and the theme's primary color.
                PopupIconView(
                    icon,
                    Modifier
                        .padding(top = 24.dp)
                        .height(56.dp)
                        .align(Alignment.CenterHorizontally)
                        .width(56.dp)
                        .fillMaxWidth(),
                    56.dp,
                    MaterialTheme.colors.primary
                )
            }
            // Blank means empty or whitespace only. When both texts are blank this padded Column
            // is skipped, so its 16dp bottom gap disappears too.
            if (title.isNotBlank() || description.isNotBlank()) {
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    if (title.isNotBlank()) {
                        // Example: with isCancelable true and isVertical false the title is
                        // centered but may wrap to 5 lines before the ellipsis. Only the pair true
                        // and true limits it to 2.
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            textAlign = if (isCancelable) TextAlign.Center else TextAlign.Justify,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = if (isCancelable && isVertical) 2 else 5,
                            style = MaterialTheme.typography.h6
                        )
                    }
                    if (description.isNotBlank()) {
                        // The description color comes from contentColor. The 12dp side inset applies
                        // only in the vertical layout.
                        Text(
                            text = description,
                            modifier = Modifier
                                .padding(
                                    start = if (isVertical) 12.dp else 0.dp,
                                    top = 10.dp,
                                    end = if (isVertical) 12.dp else 0.dp
                                )
                                .fillMaxWidth(),
                            color = contentColor,
                            textAlign = if (isVertical) TextAlign.Center else TextAlign.Justify,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
            // The caller's slot sits between the texts and the buttons, so the buttons stay last.
            content?.invoke()

            // The button row is hidden when hideButtons is set
            if (!hideButtons) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .background(MaterialTheme.colors.primary.copy(alpha = 0.2f))
                ) {
                    // This checks the length, not blankness, so a negative text of only spaces
                    // still shows a button. With an empty text the positive button's weight alone
                    // fills the whole row.
                    if (negativeActionText.length > 0) {
                        var negativeModifier: Modifier = Modifier.fillMaxHeight()
                        // With equalButtonWidths, both buttons
                        // get weight 1 and split the row evenly. When false, the negative button
                        // keeps its own width and the positive button takes the rest.
                        if (equalButtonWidths) {
                            // weight is available here because this code runs in RowScope.
                            negativeModifier = negativeModifier.weight(1f)
                        }
                        TextButton(
                            onClick = remember(onDismiss) { { onDismiss() } },
                            modifier = negativeModifier
                        ) {
                            Text(negativeActionText)
                        }
                    }
                    // The positive button is always shown while the row is visible, even with an
                    // empty positiveActionText. Its weight of 1 takes whatever width the negative
                    // button leaves, for example half the row when both have weight 1.
                    TextButton(
                        onClick = remember(onConfirm) { { onConfirm() } },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(positiveActionText)
                    }
                }
            }
        }
    }
}
