/*
 * Shows a swipeable, full-width pager of images loaded by Coil from the given paths, with a dot
 * indicator over the bottom edge. Height follows a 4:3 ratio of the screen width. The pager and
 * the indicator share one remembered pager state, so the dots track the current page as the user
 * swipes.
 */
package com.quavimex.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImagePager(imagePaths: List<String>) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // For example, a 360dp-wide screen gives 360 / 1.3333 ≈ 270dp of height.
    val height = screenWidth / 1.3333
    // An empty list composes nothing, so the pager takes no space in the layout.
    if (imagePaths.isEmpty()) {
        return
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(height.dp)) {
        val pagerState = rememberPagerState()
        HorizontalPager(
            count = imagePaths.size,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            state = pagerState,
            contentPadding = PaddingValues(0.dp)
        ) { page ->

            val context = LocalContext.current
            // Size.ORIGINAL asks Coil for the image at its source resolution rather than the view
            // size, and Crop then fills the page, cutting off whatever does not fit the 4:3 box.
            val request = ImageRequest.Builder(context)
                .data(data = imagePaths[page])
                .size(Size.ORIGINAL)
                .build()

            Image(
                painter = rememberAsyncImagePainter(request),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Placed after the pager inside the Box, so it is drawn on top of the images.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            activeColor = Color.White
        )
    }
}
