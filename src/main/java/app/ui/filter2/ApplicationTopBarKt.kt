/*
 * Draws a top bar holding a back icon button and a bold white title. The caller's onBackClicked is
 * wrapped in a remembered BackClickAction and passed to MaterialCalls.iconButton, whose content is
 * the shared FilterScreenSingletons.previewLambda. The bar is shaped from Modifier with 58f
 * through o0_2.h, then given end padding from LocalAppDimensions. The changed bitmask decides
 * whether a call may take the x() path instead of drawing. The block at the end hands the same
 * callback back in for a later call.
 */
package app.ui.filter2

import androidx.compose.runtime.Composer
import I3.j_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import S1.e_2
import androidx.compose.runtime.ScopeUpdateScope
import app.theme.tokens.AppDimensions
import app.theme.tokens.LocalAppDimensions
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import q.o0_2
import y.MaterialCalls
import androidx.compose.runtime.internal.composableLambda

fun ApplicationTopBar(
    onBackClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Every later call uses the Composer returned here for this fixed key, never the composer
    // argument.
    val restartComposer = composer.o(-907952294)
    var changed1 = changed
    if ((changed and 0xe) == 0) {
        // When the caller leaves bits 1–3 empty, the callback is checked here. For example,
        // changed = 0 becomes 4 when I(onBackClicked) is true and 2 when it is false.
        changed1 = (if (restartComposer.I(onBackClicked)) 4 else 2) or changed
    }
    // The x() path needs bit 1 set and bits 0 and 3 clear. For example, 2 and 0xb is 2, so the
    // path is taken if s() is true, while 4 and 0xb is 0, so the bar is drawn.
    if ((changed1 and 0xb) == 2 && restartComposer.s()) {
        restartComposer.x()
    } else {
        val model = restartComposer.q(LocalApplicationStateViewModel) as ApplicationStateViewModel
        val dimens = restartComposer.q(LocalAppDimensions) as AppDimensions

        MaterialCalls.topAppBar(
            o0_2.h(Modifier, 58f).padding(end = dimens.topBarEndPadding),
            0L,
            0L,
            6,
            null,
            composableLambda(
                restartComposer,
                1309641033,
                true,
                { topAppBarScope: RowScope, barComposer: Composer, barChanged: Int ->
                    var barChanged1 = barChanged
                    if ((barChanged and 0xe) == 0) {
                        barChanged1 = barChanged or (if (barComposer.I(topAppBarScope)) 4 else 2)
                    }
                    if ((barChanged1 and 0x5b) == 18 && barComposer.s()) {
                        barComposer.x()
                    } else {
                        // Remembers the click action, recreated only when the callback changes
                        barComposer.e(1157296644)
                        val callback = onBackClicked
                        val callbackChanged = barComposer.I(callback)
                        var onClick = barComposer.f()
                        // A stored value equal to Composer.a_2.a() is replaced as well, so onClick is
                        // never that value when passed on.
                        if (callbackChanged || onClick == Composer.a_2.a()) {
                            // The wrapper only forwards invoke() to the captured callback.
                            onClick = BackClickAction(callback)
                            barComposer.B(onClick)
                        }
                        barComposer.G()
                        // previewLambda is created once in FilterScreenSingletons, so every call
                        // passes the same icon content object.
                        MaterialCalls.iconButton(
                            onClick as () -> Unit,
                            null,
                            false,
                            null,
                            FilterScreenSingletons.previewLambda,
                            barComposer,
                            24576,
                            14,
                        )

                        val titleModifier =
                            topAppBarScope.a(
                                topAppBarScope.b(Modifier.padding(dimens.titlePadding), Alignment.CenterVertically),
                                true,
                            )
                        // The title string comes from e_2.W with a numeric resource id and is
                        // drawn white and bold.
                        MaterialCalls.text(
                            e_2.W(2131820985, barComposer),
                            titleModifier,
                            Color.White,
                            j_2.P(18),
                            null,
                            FontWeight.Bold,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            null,
                            null,
                            barComposer,
                            200064,
                            0,
                            65488,
                        )
                    }
                },
            ),
            restartComposer,
            199680,
            22,
        )
    }
    // Re-runs this function when its scope is invalidated
    val scope: ScopeUpdateScope? = restartComposer.l0()
    if (scope != null) {
        // The replayed call gets changed or 1. For example, the 0 passed by MapFilterScreen
        // becomes 1, then 3 or 5 after the callback check. Neither equals 2 under 0xb, so the bar
        // is drawn again.
        scope.E { nextComposer: Composer, _: Int ->
            ApplicationTopBar(onBackClicked, nextComposer, changed or 1)
        }
    }
}
