/*
 * Renders one onboarding pager page: an image on top, then a fixed-height lower block with a title
 * and a description. When the pager is on its last page, the lower block also shows two consent
 * rows and a line of text with terms and privacy links. PagerContent reads the shared PagerState
 * for this last-page test and applies it in two places. The first shrinks the text area so the
 * consent elements fit, and the second adds those elements. ConsentCheckbox draws a checkbox, a
 * label and optional smaller extra text in one row, dimming the text when disabled.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumTouchTargetEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavimex.common.compose.HyperLinkText
import com.google.accompanist.pager.PagerState
import androidx.compose.material.MaterialTheme as Material2Theme

/**
 * Onboarding Page
 *
 */

// *************************************************************************************************
// Onboarding item consisting of an image, a title and a description
// *************************************************************************************************
@Composable fun PagerContent (item: LoadingItem, pagerState: PagerState) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The weight gives the image all the height left over after the 10dp spacer and the 215dp
        // lower block, so on short screens the image shrinks and the text block keeps its size.
        Box(modifier = Modifier.weight(1f)) {
            // The second positional argument is the content description that accessibility
            // services read for the image.
            Image(
                painterResource(item.imageRes), "Image1",
                Modifier.fillMaxSize()
            )
        }

        // Add some safe dimension between the image and the lower part of the page...
        Spacer(modifier = Modifier.height(10.dp))

        // ****************************************************
        // Lower half of page
        // ****************************************************
        Column(
            modifier = Modifier
                .height(215.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The height drops on the last page to make room for the consent rows inside the fixed
            // 215dp block. For example, with pageCount 4, pages 0 to 2 get 160dp, while page 3
            // gets 105dp and leaves 110dp for the two checkboxes and the link text.
            Column(
                modifier = Modifier
                    .height(if (pagerState.currentPage==(pagerState.pageCount-1))(105.dp) else (160.dp))
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is capped at 48dp, which at the 24sp line height holds two lines at
                // default font scale; any further lines get no extra room.
                Text(
                    item.title,
                    modifier = Modifier
                        .heightIn(max = 48.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    letterSpacing = 1.sp,
                    style = MaterialTheme.typography.titleLarge
                )

                // The description has no height cap of its own and is limited only by the
                // enclosing 160dp or 105dp column.
                Text(
                    item.description,
                    modifier = Modifier
                        .padding(top = 15.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    letterSpacing = 1.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // This repeats the last-page test used for the text-area height, so both must change
            // together or the consent rows will overflow or leave a gap.
            if (pagerState.currentPage==(pagerState.pageCount-1)) {
                // at the last page show consent elements
                ConsentCheckbox(
                    text = stringResource(R.string.onboarding_media),
                    extraText = stringResource(R.string.onboarding_consent1),
                    checked = true, enabled = false, { } )
                // Both consent rows are disabled with fixed states and empty callbacks, so they
                // are display-only: the first always shows checked and this one always shows
                // unchecked.
                ConsentCheckbox(
                    text = stringResource(R.string.onboarding_school),
                    extraText = stringResource(R.string.onboarding_consent2),
                    checked = false, enabled = false,  { } )

                // consent text with links to the terms and the privacy policy
                Box(modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 5.dp)
                    .weight(1f),
                    contentAlignment = Alignment.Center) {
                    // The full consent sentence is passed whole. The map keys are the localized
                    // link labels and the values are the URLs attached to them.
                    val myText = stringResource(R.string.onboarding_consent3)
                    HyperLinkText(
                        fullText = myText,
                        hyperLinks = mapOf(
                            stringResource(R.string.onboarding_terms) to
                                "http://onboarding.example/terms",
                            stringResource(R.string.onboarding_privacy) to
                                "http://onboarding.example/privacy"
                        ),
                        style = TextStyle(
                            color = Color.White.copy(alpha=0.65f),
                            textAlign = TextAlign.Center
                        ),
                        linkColor = Color.White.copy(alpha=0.65f),
                        linkTextDecoration = TextDecoration.Underline,
                        fontSize = 12.sp
                    )
                }
            } // End of IF

        }
    }
}

// *************************************************************************************************
// Consent Checkbox
// *************************************************************************************************
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ConsentCheckbox(text: String, extraText: String, checked: Boolean, enabled: Boolean,
                                onCheckedChange: (Boolean) -> Unit) {
    // Turning off minimum touch-target enforcement stops the Material 3 Checkbox from reserving
    // its enlarged touch area. This keeps each row compact enough to fit in the fixed-height lower
    // block.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // The 20dp horizontal padding matches the padding of the title and description column
        // above, so the rows line up with that text.
        Row(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Checked and unchecked box outlines share this one colour, so the state is shown only
            // by the fill and the checkmark.
            val mySelectionColorChecked = Color.White.copy(alpha=0.85f)
            // The checkmark and disabled colours come from the Material 2 theme's colours even
            // though the Checkbox itself is Material 3.
            val mySelectionColorCheckmark =
                Material2Theme.colors.primary.copy(alpha = 1.00f)
            val mySelectionColorDisabled =
                Material2Theme.colors.secondary.copy(alpha = 0.60f)
            // Because every call in this file passes enabled = false, only the disabled colours
            // below are actually seen on screen.
            Checkbox(
                modifier = Modifier
                    .padding(0.dp),
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = mySelectionColorChecked,
                    uncheckedColor = mySelectionColorChecked,
                    checkmarkColor = mySelectionColorCheckmark,
                    disabledCheckedColor = mySelectionColorDisabled,
                    disabledUncheckedColor = mySelectionColorDisabled,
                    disabledIndeterminateColor = mySelectionColorDisabled
                )
            )

            // The label is drawn at 85% white opacity when enabled and 60% when disabled.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 2.dp),
                color = Color.White.copy(alpha=(if (enabled) 0.85f else 0.60f)),
                fontSize = 14.sp,
            )

            // The extra text is skipped for blank strings. It is smaller and dimmer than the
            // label, at 65% or 45% opacity, and its top padding nudges it below the row's vertical
            // centre.
            if (extraText.isNotBlank()) Text(
                text = extraText,
                modifier = Modifier
                    .padding(start = 2.dp, top = 4.dp),
                color = Color.White.copy(alpha=(if (enabled) 0.65f else 0.45f)),
                fontSize = 11.sp,
            )
        }
    }
}  // End of Consent check box
