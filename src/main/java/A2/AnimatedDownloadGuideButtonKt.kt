/*
 * Shows the download guide button with a slide animation. It enters from below on a bouncy spring
 * and leaves downward within 150 ms. An internal flag starts false and flips true after the first
 * composition, so even an initially visible button animates in.
 */
package A2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.animation.core.FastOutSlowInEasing
import q.o0_2

@Composable
public fun AnimatedDownloadGuideButton(
  guideId: Int,
  autoStart: Boolean = false,
  visible: Boolean,
  modifier: Modifier,
) {
  // Remembered so the flag survives recompositions; starting at false keeps the first frame
  // hidden.
  var guideShown by remember {
    mutableStateOf(false)
  }
  // The content appears only while both the internal flag and the caller's visible are true.
  AnimatedVisibility(
    modifier = o0_2.g(modifier),
    visible = guideShown && visible,
    enter = slideInVertically(
      animationSpec = spring(dampingRatio = 0.4f, stiffness = 200.0f),
      initialOffsetY = { it }
    ),
    exit = slideOutVertically(
        targetOffsetY = { it },
        animationSpec = tween(
            durationMillis = 150,
            easing = FastOutSlowInEasing
        )
    )
  ) {
    // The same modifier also reaches the inner button, not only the wrapped one given to
    // AnimatedVisibility.
    DownloadGuideButton(guideId,autoStart, modifier) 
  }

  // Set after the first composition so the button animates in
  LaunchedEffect(guideShown) {
    // The key changes from false to true once, so the effect reruns only a single time.
    guideShown = true
  }
}
