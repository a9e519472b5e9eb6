/*
 * Shows text in which chosen phrases are styled links: each phrase gets a style span and a "URL"
 * annotation over the same range, and a tap opens the URL annotated at the tapped offset.
 */
package com.quavimex.common.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

@Composable
fun HyperLinkText(
    modifier: Modifier = Modifier,
    fullText: String,
    hyperLinks: Map<String, String>,
    style: TextStyle = TextStyle.Default,
    linkColor: Color = Color.Unspecified,
    linkFontWeight: FontWeight = FontWeight.Normal,
    linkTextDecoration: TextDecoration = TextDecoration.Underline,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    val annotatedText = buildAnnotatedString {
        append(fullText)

        // Keys are phrases searched in fullText and values are their URLs; indexOf links only the
        // first occurrence of a phrase.
        hyperLinks.forEach { (link, url) ->
            val startIndex = fullText.indexOf(link)
            // A phrase not found in the text gives -1 and gets neither a style nor an annotation.
            if (startIndex < 0) return@forEach
            // End is exclusive: in "Read terms" the link "terms" spans 5 to 10.
            val endIndex = startIndex + link.length

            addStyle(
                style = SpanStyle(
                    color = linkColor,
                    fontSize = fontSize,
                    fontWeight = linkFontWeight,
                    textDecoration = linkTextDecoration
                ),
                start = startIndex,
                end = endIndex
            )
            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = startIndex,
                end = endIndex
            )
        }
        // The font size also covers the text outside the links.
        addStyle(SpanStyle(fontSize = fontSize), start = 0, end = fullText.length)
    }

    val localUriHandler = LocalUriHandler.current
    // A tap at an offset with no URL annotation does nothing.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style,
    ) { offset ->
        annotatedText.getStringAnnotations(tag = "URL", start = offset, end = offset)
            .firstOrNull()
            ?.let { annotation ->
                localUriHandler.openUri(annotation.item)
            }
    }
}
