/*
 * Renders a two-column scrolling grid of Journey entries, each drawn as a 300dp card with overlays
 * layered on an image. PlaceListScreen holds no state of its own. The caller supplies the list,
 * the grid scroll state and the selection callback. That callback is handed to each PlaceItem,
 * which calls it with the entry's id when its card is tapped. Within a card, Box children paint in
 * declaration order. The image comes first, and the step icon, order badge, name and optional
 * rating chip draw over it.
 */
package com.quavimex.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavimex.common.R
import app.model2.Journey
import theme.LocalDimensions

/**
 * Taking listState from the caller lets the caller keep or restore the grid's scroll position
 * across recompositions of this screen.
 */
@Composable
fun PlaceListScreen(places: List<Journey>, selectPlace: (Int) -> Unit, listState: LazyGridState) {
    // GridCells.Fixed(2) splits the available width into two equal columns, whatever the screen
    // width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        state = listState
    ) {
        // Items are addressed only by index with no key, so each slot shows places[index]. An
        // empty list yields an empty grid.
        items(places.size) { index ->
            PlaceItem(
                place = places[index],
                onPlaceSelected = selectPlace,
            )
        }
    }
}

/**
 * Draws one card and reports a tap through onPlaceSelected. With the default no-op lambda, the
 * card still reacts to clicks but nothing happens.
 */
@Composable
fun PlaceItem(
    modifier: Modifier = Modifier,
    place: Journey,
    onPlaceSelected: (Int) -> Unit = {}
) {
    // Only the rating row below reads these theme dimensions; every other offset in the card is a
    // fixed dp value.
    val dimensions = LocalDimensions.current

    Column {
        // Only this fixed-height box is clickable, so the spacer under it is not part of the tap
        // target. The tap passes place.id, not the grid index.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .clickable { onPlaceSelected(place.id) }
        ) {
            // Placed first so it sits underneath every later overlay in the box.
            UrlImage(
                url = place.imageUrl,
                modifier = Modifier.align(Alignment.TopStart),
            )

            // Pinned to the bottom-left corner. ContentScale.Fit keeps the icon's aspect ratio
            // within the 30x45dp bounds.
            Image(
                painter = painterResource(R.drawable.steps_black_24),
                contentDescription = "content description",
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 6.dp)
                    .size(30.dp, 45.dp),
                contentScale = ContentScale.Fit,
            )

            // shorter codes get a larger font so they fill the badge
            val codeFontSize = when (place.order.length) {
                // For example, an order of "12" gets 13sp. The else branch covers lengths 0, 1 and
                // anything above 4, all of which get 14sp.
                2 -> 13.sp
                3 -> 10.sp
                4 -> 9.sp
                else -> 14.sp
            }

            // The badge is 26x20dp, inset 10dp from the start and 26dp from the bottom, so it
            // overlaps the step icon's area. Its fill is dark gray at 10% alpha.
            Box(
                modifier = Modifier
                    .padding(start = 10.dp, bottom = 26.dp)
                    .align(Alignment.BottomStart)
                    .height(20.dp)
                    .width(26.dp)
                    .background(Color.DarkGray.copy(alpha = 0.1f))
            ) {
                Text(
                    text = place.order,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = codeFontSize,
                    textAlign = TextAlign.Center,
                )
            }

            // The 44dp start inset clears the badge's right edge at 10 + 26 = 36dp. Applied before
            // fillMaxWidth, it leaves the name the card width minus 44dp.
            Text(
                text = place.name,
                modifier = Modifier
                    .padding(start = 44.dp, bottom = 24.dp)
                    .align(Alignment.BottomStart)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 18.sp,
                textAlign = TextAlign.Left,
            )

            // The chip appears only for a strictly positive rating; a rating of zero or below
            // hides the icon and the text together.
            if (place.rating > 0f) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(dimensions.paddingLarge)
                        .wrapContentWidth(),
                ) {
                    // The 8dp end padding is the gap between this 24dp icon and the rating chip.
                    Image(
                        painter = painterResource(2131165622),
                        contentDescription = "content description",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(24.dp, 24.dp),
                        contentScale = ContentScale.Fit,
                    )

                    // Clipping comes before the background, so the fill takes the rounded corners.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(dimensions.paddingSmall))
                            .background(MaterialTheme.colors.primary)
                    ) {
                        Text(
                            text = place.ratingText,
                            modifier = Modifier
                                .padding(horizontal = dimensions.paddingSmall, vertical = dimensions.paddingTiny),
                            color = Color.White,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
        }

        // Separates grid rows by 8dp below each card.
        Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())
    }
}
