/*
 * Draws a full-width button that doubles as a progress bar: a LinearProgressIndicator fills the
 * button face behind a centered label row. The caller drives progress and enabled, and the
 * component keeps no state of its own. Progress is shown as a percentage via progress * 100, so a
 * fraction from 0 to 1 maps onto 0% to 100%. While the button is idle and enabled it shows only
 * text; otherwise it shows progressText followed by the percentage.
 */
package com.quavimex.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import theme.LocalDimensions

/**
 * modifier has no default, so every caller must pass one. It is applied to the outer box ahead of
 * the fixed width and height.
 */
@Composable
fun ProgressButton(
    text: String,
    progressText: String,
    progress: Float,
    enabled: Boolean = true,
    buttonClicked: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth().height(60.dp).padding(0.dp)
    ) {
        val dimensions = LocalDimensions.current
        // The 50dp horizontal inset narrows the button inside the full-width box. The disabled
        // background keeps the primary colour at 80% alpha instead of using the theme's disabled
        // grey.
        Button(
            onClick = buttonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 50.dp, vertical = dimensions.paddingSmall)
                .alpha(0.96f),
            enabled = enabled,
            shape = RoundedCornerShape(dimensions.cornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.8f),
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The indicator is declared before the row, so the label paints over the bar.
            Box(contentAlignment = Alignment.Center) {
                // fillMaxSize makes the bar cover the whole button face. Clipping it with the same
                // corner radius keeps its ends inside the button's rounded shape. The 18% white
                // fill over a transparent track shows as a lighter band.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(dimensions.cornerRadius)),
                    color = Color.White.copy(alpha = 0.18f),
                    backgroundColor = Color.Transparent
                )

                // The label switch and the condition below are exact complements, so the
                // percentage appears exactly when progressText replaces text.
                Row(
                    modifier = Modifier.wrapContentWidth().align(Alignment.Center)
                ) {
                    // the plain label is shown only while idle and enabled
                    Text(
                        text = if (progress <= 0f && enabled) text else progressText,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                    )

                    // For example, progress 0.456 becomes 45.6, which rounds to "46%". A disabled
                    // button at 0 progress shows "0%".
                    if (progress > 0f || !enabled) {
                        Spacer(Modifier.width(6.dp))

                        // The fixed 43dp width keeps the row the same size as the digit count
                        // changes, so the centered label does not shift.
                        Text(
                            text = "${(progress * 100).roundToInt()}%",
                            modifier = Modifier.width(43.dp),
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
}
