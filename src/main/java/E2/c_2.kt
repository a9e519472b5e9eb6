package E2

import com.guru.fontawesomecomposelib.FaIconType
import com.guru.fontawesomecomposelib.FaIcons

/** FontAwesomeCompose's FaIcons, as R8 named it: the route top bar's icons. */
object c_2 {
    /** Clear the search text (times). */
    fun g(): FaIconType = FaIcons.Times

    /** Search. */
    fun b(): FaIconType = FaIcons.Search

    /** Reverse the route's order (exchange-alt). */
    fun u(): FaIconType = FaIconType.SolidIcon(0xf362)
}
