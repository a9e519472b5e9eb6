/*
 * Draws an image loaded from a URL through Coil, with no content description.
 */
package com.quavimex.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Precision

@Composable
fun UrlImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    val context = LocalContext.current
    // The request fades the image in once it loads.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
        .precision(Precision.AUTOMATIC)
        .build()

    // fillMaxSize follows the caller's modifier, so the image fills whatever bounds that modifier
    // leaves.
    Image(
        painter = rememberAsyncImagePainter(imageRequest),
        contentDescription = null,
        modifier = modifier.fillMaxSize(),
        contentScale = contentScale,
    )
}
