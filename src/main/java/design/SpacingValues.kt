package design

import androidx.compose.ui.unit.Dp

/** Spacing around and between items: horizontal, vertical and between, in dp. */
class SpacingValues(horizontal: Float, vertical: Float, between: Float) {
    val horizontal: Dp = Dp(horizontal)
    val vertical: Dp = Dp(vertical)
    val between: Dp = Dp(between)
}
