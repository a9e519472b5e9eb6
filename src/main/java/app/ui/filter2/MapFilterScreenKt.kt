/*
 * Builds the map filter screen. MapFilterScreenWithViewModel finds a ViewModelStoreOwner, gets a
 * factory from ViewModels.hiltFactory and obtains a MapFilterScreenViewModel, which it hands to
 * MapFilterScreen. MapFilterScreen lays out a white column holding ApplicationTopBar, wired to
 * viewModel.goBack, and a padded row with a label and a switch. The switch reads
 * viewModel.filterEnabled and reports changes to viewModel.onCheckedStateChange, so the screen
 * keeps no state of its own. Each opening e(...) and r() call is later met by a G() or H() in
 * reverse order.
 */
package app.ui.filter2

import D.E_2
import androidx.compose.runtime.Composer
import R1.ViewModels
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.O_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.tokens.AppDimensions
import app.theme.tokens.LabelTextColor
import app.theme.tokens.LocalAppDimensions
import com.quavimex.cleverguide.ui.route.filter.MapFilterScreenViewModel
import j0.UiNodes
import androidx.compose.foundation.background
import q.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import q.o0_2
import q.FoundationLayouts
import q.VerticalAlignElement
import y.MaterialCalls
import y.MaterialLocals
import androidx.compose.runtime.Applier

fun MapFilterScreenWithViewModel(
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.o(765206617)
    // Only changed = 0 can take x(). The replayed call passes 1, so it always builds the screen.
    if (changed == 0 && restartComposer.s()) {
        restartComposer.x()
    } else {
        restartComposer.e(-550968255)

        // With no owner in the composition, this throws IllegalStateException and no view model is
        // created.
        val owner: ViewModelStoreOwner =
            ViewModels.currentOwner(restartComposer) ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
            )
        val factory = ViewModels.hiltFactory(owner, restartComposer)
        restartComposer.e(564614654)

        val viewModel =
            ViewModels.viewModel(
                MapFilterScreenViewModel::class.java,
                owner,
                factory,
                restartComposer,
            )

        // One G() for each of the two keyed e(...) calls made before the owner lookup and the
        // factory lookup.
        restartComposer.G()
        restartComposer.G()

        // Passing 8 sets bit 3. 8 and 0xe is 8, so MapFilterScreen skips its I(viewModel) check,
        // and 8 and 0xb is 8, not 2, so it always draws.
        MapFilterScreen(viewModel as MapFilterScreenViewModel, restartComposer, 8)
    }
    // Re-runs this function when its scope is invalidated
    val scope: ScopeUpdateScope? = restartComposer.l0()
    if (scope != null) {
        scope.E { nextComposer: Composer, _: Int ->
            MapFilterScreenWithViewModel(nextComposer, changed or 1)
        }
    }
}

fun MapFilterScreen(
    viewModel: MapFilterScreenViewModel,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.o(2043235933)
    var changed1 = changed
    // Runs only when the caller leaves bits 1–3 empty, which the 8 from
    // MapFilterScreenWithViewModel does not.
    if ((changed and 0xe) == 0) {
        changed1 = (if (restartComposer.I(viewModel)) 4 else 2) or changed
    }
    if ((changed1 and 0xb) == 2 && restartComposer.s()) {
        restartComposer.x()
    } else {
        val dimens = restartComposer.q(LocalAppDimensions) as AppDimensions
        val modifier = Modifier
        // The column gets a white rectangular background before being passed through o0_2.f.
        val columnModifier =
            o0_2.f(
                modifier.background(
                    Color.White,
                    RectangleShape,
                ),
            )

        // Column holding the top bar and the filter row
        restartComposer.e(-483455358)
        val columnPolicy = FoundationLayouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, restartComposer)
        restartComposer.e(-1323940314)
        val columnDensity = restartComposer.q(LocalDensity)
        val columnDirection = restartComposer.q(LocalLayoutDirection)
        val columnViewConfiguration = restartComposer.q(LocalViewConfiguration)
        val columnFactory = UiNodes.constructor()
        val columnContent = h0.ModifierMaterializer(columnModifier)
        // The row below repeats this sequence. O_2.e() is reached only when v() is not an Applier,
        // and the node factory goes to u only when l() is true, otherwise z() runs.
        if (restartComposer.v() !is Applier<*>) {
            O_2.e()
        }
        restartComposer.r()
        if (restartComposer.l()) {
            restartComposer.u(columnFactory)
        } else {
            restartComposer.z()
        }
        // E_2.d receives the measure policy, density, layout direction and view configuration read
        // above, each preceded by restartComposer. Its result feeds the column's
        // ModifierMaterializer.
        columnContent.N(
            E_2.d(
                restartComposer,
                restartComposer,
                columnPolicy,
                restartComposer,
                columnDensity,
                restartComposer,
                columnDirection,
                restartComposer,
                columnViewConfiguration,
                restartComposer,
            ),
            restartComposer,
            0,
        )
        restartComposer.e(2058660585)
        restartComposer.e(-1163856341)

        ApplicationTopBar(viewModel::goBack, restartComposer, 0)

        // Row with the filter label and its switch
        val rowAlignment = Alignment.CenterVertically
        // The row is padded by dimens.contentPadding, and its children are centred vertically.
        val rowModifier = modifier.padding(dimens.contentPadding)
        restartComposer.e(693286680)
        val rowPolicy = FoundationLayouts.rowMeasurePolicy(Arrangement.Start, rowAlignment, restartComposer)
        restartComposer.e(-1323940314)
        val rowDensity = restartComposer.q(LocalDensity)
        val rowDirection = restartComposer.q(LocalLayoutDirection)
        val rowViewConfiguration = restartComposer.q(LocalViewConfiguration)
        val rowFactory = UiNodes.constructor()
        val rowContent = h0.ModifierMaterializer(rowModifier)
        if (restartComposer.v() !is Applier<*>) {
            O_2.e()
        }
        restartComposer.r()
        if (restartComposer.l()) {
            restartComposer.u(rowFactory)
        } else {
            restartComposer.z()
        }
        // Gets the row's materializer, the E_2.d result and two keys. The first key equals the one
        // given to e just before the top bar.
        Q7.a_2.g(
            0,
            rowContent,
            E_2.d(
                restartComposer,
                restartComposer,
                rowPolicy,
                restartComposer,
                rowDensity,
                restartComposer,
                rowDirection,
                restartComposer,
                rowViewConfiguration,
                restartComposer,
            ),
            restartComposer,
            2058660585,
            -678309503,
        )

        val label = S1.e_2.W(2131820991, restartComposer)
        val labelColor = LabelTextColor
        // Both sides are constants, so this check always passes.
        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
        val weightModifier = LayoutWeightElement(true, NoInspectorInfo)
        modifier.l0(weightModifier)
        val labelAlignment = Alignment.CenterVertically
        // The label modifier is weightModifier.l0 given a VerticalAlignElement with
        // CenterVertically, and its colour is LabelTextColor.
        MaterialCalls.text(
            label,
            weightModifier.l0(VerticalAlignElement(labelAlignment, NoInspectorInfo)),
            labelColor,
            0L,
            null,
            null,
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
            restartComposer,
            0,
            0,
            65528,
        )

        // The cast throws if filterEnabled.value is null or not a Boolean.
        val isFavoritesChecked = viewModel.filterEnabled.value as Boolean
        val onCheckedChange = viewModel::onCheckedStateChange
        // The first and third colours are the h() colour from MaterialLocals.colors(). The second
        // is that colour at 60% alpha, and the fourth is LightGray.
        val switchColors =
            MaterialCalls.switchColors(
                restartComposer.q(MaterialLocals.colors()).h(),
                restartComposer.q(MaterialLocals.colors()).h().copy(alpha = 0.6f),
                restartComposer.q(MaterialLocals.colors()).h(),
                Color.LightGray,
                restartComposer,
                996,
            )
        // The checked state comes only from isFavoritesChecked, and toggles go to
        // onCheckedStateChange. The switch changes only when the view model updates filterEnabled.
        MaterialCalls.switch(
            isFavoritesChecked,
            onCheckedChange,
            o0_2.p(modifier, 50f),
            false,
            null,
            switchColors,
            restartComposer,
            384,
            24,
        )

        // Reverse order of the openings: the two keys given to Q7.a_2.g, the row's r() and its two
        // e calls, the column's two content e calls, the column's r(), then its two first e calls.
        restartComposer.G()
        restartComposer.G()
        restartComposer.H()
        restartComposer.G()
        restartComposer.G()
        restartComposer.G()
        restartComposer.G()
        restartComposer.H()
        restartComposer.G()
        restartComposer.G()
    }
    // Re-runs this function when its scope is invalidated
    val scope: ScopeUpdateScope? = restartComposer.l0()
    if (scope != null) {
        // changed or 1 turns the 8 from MapFilterScreenWithViewModel into 9. 9 and 0xb is 9, not
        // 2, so the replay redraws the screen.
        scope.E { nextComposer: Composer, _: Int ->
            MapFilterScreen(viewModel, nextComposer, changed or 1)
        }
    }
}
