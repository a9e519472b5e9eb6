/*
 * Private span function object for a lazy grid, so only this file can pass it as a span callback.
 */
package app.routes.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets each item span two grid columns
private object ItemsKeyLambda : (LazyGridItemSpanScope, Int) -> GridItemSpan {
        /**
         * Both the scope and the index are ignored, so every item gets the same span of 2.
         */
        override fun invoke(
            scope: LazyGridItemSpanScope,
            index: Int
        ) = GridItemSpan(2)
    }
