package D

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] at the current position of [composer]'s composition, as a composable caller
 * would: the decompiled Composer-level screens (app/ui/filter2) reach the real composables through
 * this. A composable lambda is, once compiled, a function of the composer and its change flags.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)
