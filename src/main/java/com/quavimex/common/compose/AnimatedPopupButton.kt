/*
 * Shows a full-width button that slides up from below when first composed and slides back down
 * when disabled. A remembered visible flag starts false, and a launched effect sets it to true
 * after the first composition. That gives AnimatedVisibility a false-to-true change, so it plays
 * the enter animation instead of appearing already shown. The button is displayed only while both
 * that flag and the enabled argument are true.
 */
package com.quavimex.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedPopupButton(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val custom = MaterialTheme.dimens
    var visible by remember { mutableStateOf(false) }
    // Once visible is true, toggling enabled alone drives the same enter and exit transitions.
    val shouldShow = visible && enabled
    AnimatedVisibility(
        visible = shouldShow,
        modifier = modifier.fillMaxWidth(),
        enter = slideInVertically(
            animationSpec = spring(dampingRatio = 0.4f, stiffness = 200f),
            initialOffsetY = { h -> h}),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 150, easing = FastOutSlowInEasing),
            targetOffsetY  = { h -> h})
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 50.dp, vertical = custom.paddingSmall)
                .alpha(0.96f)
                .clickable { },
            shape = RoundedCornerShape(custom.cornerRadius),
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
        ) {
            Text(text = text)
        }
    }
    // Keyed on visible, so after setting it to true the effect relaunches once with the new key
    // and changes nothing further.
    LaunchedEffect(visible) {
        visible = true
    }
}
