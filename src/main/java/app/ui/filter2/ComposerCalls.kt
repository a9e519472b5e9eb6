package app.ui.filter2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Colors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The Composer, Modifier and RowScope members the decompiled screens of this package call, under
// their R8 names, forwarding to Compose's own.

fun Composer.o(key: Int): Composer = startRestartGroup(key)

fun Composer.l0(): ScopeUpdateScope? = endRestartGroup()

fun ScopeUpdateScope.E(block: (Composer, Int) -> Unit) = updateScope(block)

fun Composer.s(): Boolean = skipping

fun Composer.x() = skipToGroupEnd()

fun Composer.I(value: Any?): Boolean = changed(value)

@OptIn(InternalComposeApi::class)
fun <T> Composer.q(local: CompositionLocal<T>): T = consume(local)

fun Composer.e(key: Int) = startReplaceableGroup(key)

fun Composer.G() = endReplaceableGroup()

fun Composer.f(): Any? = rememberedValue()

fun Composer.B(value: Any?) = updateRememberedValue(value)

fun Composer.v(): Applier<*> = applier

fun Composer.r() = startReusableNode()

fun Composer.l(): Boolean = inserting

fun <T> Composer.u(factory: () -> T) = createNode(factory)

fun Composer.z() = useNode()

fun Composer.H() = endNode()

/** Composer.Empty, the value of a slot nothing was remembered in. */
object EmptySlot {
    fun a(): Any = Composer.Empty
}

val Composer.Companion.a_2: EmptySlot get() = EmptySlot

fun Modifier.l0(other: Modifier): Modifier = then(other)

/** weight(1f, fill) */
fun RowScope.a(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)

/** align(alignment) */
fun RowScope.b(modifier: Modifier, alignment: Alignment.Vertical): Modifier = modifier.align(alignment)

/** The theme's primary colour. */
fun Colors.h(): Color = primary

/** The route map filter screen (RouteMapFilter), for a composable caller such as the NavHost. */
@Composable
fun RouteMapFilterScreen() = MapFilterScreenWithViewModel(currentComposer, 0)
