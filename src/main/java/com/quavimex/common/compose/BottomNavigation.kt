/*
 * Renders a horizontal strip of route shortcuts. RouteList keeps at most the first three routes
 * and lays each one out, in list order, as a RouteItem inside a Row. Each item is a fixed-width
 * rounded tile filled with the route's color. Tapping a tile passes the route's id, which may be
 * null, back through the shared goToRoute callback.
 */
@file:JvmName("BottomNavigation")

package com.quavimex.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavimex.common.R
import app.model2.PlaceListItem
import theme.LocalAppDimens

@Composable
fun RouteItem(route: PlaceListItem, goToRoute: (routeId: Int?) -> Unit) {
    val dimens = LocalAppDimens.current

    val colorString = route.color

    // Route's own hex color when set, theme color otherwise
    val color = if(colorString != null) {
        // parseColor throws IllegalArgumentException on a string it cannot parse, such as one
        // missing the leading "#", and that would fail this composition.
        Color(android.graphics.Color.parseColor(colorString))
    }
    else {
        MaterialTheme.colors.primary
    }

    // clip comes before background and clickable, so both the fill and the ripple stay rounded;
    // padding comes last, so taps on the padded edge still count.
    Box(
        modifier = Modifier
            .width(85.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(dimens.heightSmall))
            .background(color)
            .clickable {
                goToRoute.invoke(route.id)
            }
            .padding(dimens.spaceExtraSmall)
    ) {
        Text(
            text = "${stringResource(R.string.bottom_menu_page_title)} ${route.name}",
            modifier = Modifier
                .align(Alignment.Center),
            color = Color.White,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
    }

    // A Spacer follows every tile, the last one included, so the row always ends with a trailing
    // gap.
    Spacer(modifier = Modifier.width(dimens.paddingSmall))
}

@Composable
fun RouteList(routes: List<PlaceListItem> , modifier: Modifier = Modifier, goToRoute: (routeId: Int?) -> Unit) {
    val dimens = LocalAppDimens.current
    val itemMaxCount = 3

    Row(
        modifier = modifier
    ) {
        // Two routes give two tiles, an empty list leaves the Row empty, and any routes after the
        // third are silently dropped.
        routes.take(itemMaxCount).forEach {
            RouteItem(route = it, goToRoute = goToRoute)
        }
    }
}
