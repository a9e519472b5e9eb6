package E2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType

/** FontAwesomeCompose's FaIcon, as R8 named its holder. */
object a_2 {
    @Composable
    fun a(icon: FaIconType, modifier: Modifier, size: Dp, tint: Color) = FaIcon(icon, modifier, size, tint)
}
