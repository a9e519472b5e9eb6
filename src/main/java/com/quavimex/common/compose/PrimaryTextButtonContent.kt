/*
 * Renders button label text in bold gray with 5dp vertical padding, the primary-style counterpart
 * of SecondaryTextButtonContent.
 */
package com.quavimex.common.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun PrimaryTextButtonContent(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
        color = Color.Gray,
        fontWeight = FontWeight.Bold
    )
}
