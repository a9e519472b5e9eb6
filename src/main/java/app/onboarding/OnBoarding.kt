/*
 * Builds a paged onboarding screen: a top row of back and forward arrows, a horizontal pager of
 * items, and a footer whose content depends on the current page. OnBoarding owns the PagerState
 * and a coroutine scope, and passes both the state and scroll callbacks down to NavigationArrows
 * and OnBoardingFooter. Each of those reads currentPage on every recomposition to decide what to
 * show. While a download is loading, the pager opens on the last page and swiping is disabled.
 */
@file:OptIn(ExperimentalPagerApi::class)

package app.onboarding

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.tokens.LocalAppDimensions
import app.ui.guide.DownloadProgressButton
import com.quavimex.common.compose.AnimatedPopupButton
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

@Composable
fun OnBoardingFooter(
    enabled: Boolean,
    state: PagerState,
    pageCount: Int,
    selectedPage: Int,
    onClick: () -> Unit = {}
    )
 {
    // Fixed 60 dp height keeps the pager's space the same whichever footer content is shown.
    Box(
        modifier = Modifier.fillMaxWidth().height(60.dp)
    )  {
        if (state.currentPage > 0)  {
            // Page values are read here without being used
            state.currentPage
            state.pageCount
        }

            // Branches are tried in order, so with a single page, page 0 also being the last page
            // shows the start button, not the download button.
            when (state.currentPage)  {
                 0  -> {
                     // Its onClick is OnBoarding's footer callback, which advances exactly one
                     // page.
                     AnimatedPopupButton(
                    text = stringResource(id = R.string.lets_get_started),
                         enabled = true,
                        modifier = Modifier.align(Alignment.Center),
                         onClick = onClick
                    )
                }
                 // The last page is taken from the pager's own count, while the indicators below
                 // use the pageCount parameter.
                 state.pageCount - 1  -> {
                    DownloadProgressButton(
                        4020,
                        enabled = enabled,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                 else  -> {
                     // Middle pages show one dot per page, with the current page highlighted.
                     PageIndicators(pageCount = pageCount, selectedPage = selectedPage)
                }
            }
     }
 }

@Composable
fun LoadingIndicator(active: Boolean)  {
    // With damping 0.5 the spring overshoots, so the width briefly passes 25 dp or drops below 10
    // dp before settling.
    val width by animateDpAsState(
        if (active) 25.dp else 10.dp,
        animationSpec = spring(dampingRatio = 0.5f)
    )

    Box(
        modifier = Modifier
             .height(10.dp)
             .width(width)
             .clip(CircleShape)
             .background(
                 if (active) MaterialTheme.colors.primary else Color(0xFFF8E2E7)
             )
    )
}

@Composable
fun BoxScope.PageIndicators(pageCount: Int,  selectedPage: Int)  {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.align(Alignment.BottomCenter)
     )  {
        // A pageCount of zero draws no dots. Only the index equal to selectedPage is drawn wide.
        for (index in 0 until pageCount)  {
            LoadingIndicator(active = index == selectedPage)
         }
     }
 }
@Composable
fun OnBoarding(
    items: List<LoadingItem>,
    state: DownloadStatus
) {
    val scope = rememberCoroutineScope()
    // While loading, the pager starts on the last item, where the download button lives. Otherwise
    // it starts on the first item.
    val pagerState = rememberPagerState(if (state.isLoading) items.size - 1 else 0)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        NavigationArrows(
            pagerState = pagerState,
            isLoading = state.isLoading,
            onPrevious = {
                if (pagerState.currentPage + 1 > 1) {
                    scope.launch { pagerState.scrollToPage(pagerState.currentPage - 1) }
                }
            },
            onNext = {
                if (pagerState.currentPage + 1 < items.size) {
                    // The forward arrow jumps straight to the last page rather than the next one.
                    // For example, with 4 items on page 1 it goes to page 3.
                    scope.launch { pagerState.scrollToPage(items.size - 1) }
                }
            }
        )

        HorizontalPager(
            count = items.size,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = pagerState,
            userScrollEnabled = !state.isLoading
        ) { page ->
            PagerContent(items[page], pagerState)
        }

        OnBoardingFooter(
            enabled = state.isDownloadEnabled,
            state = pagerState,
            pageCount = items.size,
            selectedPage = pagerState.currentPage,
            onClick = {
                if (pagerState.currentPage + 1 < items.size) {
                    // The footer advances one step, for example from page 0 to 1, unlike the
                    // arrow's jump to the end.
                    scope.launch { pagerState.scrollToPage(pagerState.currentPage + 1) }
                }
            }
        )
    }
}

@Composable
fun NavigationArrows(
    pagerState: PagerState,
    isLoading: Boolean,
    onPrevious: () -> Unit = {},
    onNext: () -> Unit = {}
) {
    val dimensions = LocalAppDimensions.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(dimensions.paddingMedium),
        contentAlignment = Alignment.CenterStart
    ) {
        // The back arrow is hidden on the first page and also during loading.
        if (pagerState.currentPage != 0  && ! isLoading) {
            TextButton(
                onClick = onPrevious,
                modifier = Modifier.align(Alignment.CenterStart),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
             }
         }

        // The forward arrow is hidden only on the last page and does not check isLoading. Because
        // loading starts on the last page, it is normally absent then.
        if (pagerState.currentPage  != pagerState.pageCount - 1)  {
            TextButton(
                onClick = onNext,
             modifier = Modifier.align(Alignment.CenterEnd),
                contentPadding = PaddingValues(dimensions.paddingMedium)
            ) {
                Icon(Icons.Filled.ArrowForward, contentDescription = null)
             }
          }
    }
}
