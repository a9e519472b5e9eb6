/*
 * Holds a reusable composable button body that shows a single text label from the app's string
 * resources.
 */
package app.places

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

object PlacesButtons {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete))
    }
}
