// Stand-in for a server-driven UI library (not served by any registry): its tabs layout view.
package e6

import android.content.Context
import android.widget.FrameLayout

open class x_2(context: Context) : FrameLayout(context)
