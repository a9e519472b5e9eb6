// Stand-in for a server-driven UI library (not served by any registry): its layout views (containers and leaves).
package z5

import android.content.Context
import android.view.View
import android.widget.FrameLayout

// containers
open class s_2(context: Context) : FrameLayout(context)
open class d(context: Context) : FrameLayout(context)
open class f_2(context: Context) : FrameLayout(context)
open class j_2(context: Context) : FrameLayout(context)
open class l_2(context: Context) : FrameLayout(context)
open class m_2(context: Context) : FrameLayout(context)
open class q_2(context: Context) : FrameLayout(context)

// leaves
open class o_2(context: Context) : View(context)
open class e_2(context: Context) : View(context)
open class g(context: Context) : View(context)
open class i_2(context: Context) : View(context)
open class k_2(context: Context) : View(context)
open class p_2(context: Context) : View(context)
open class n_2(context: Context) : View(context)
open class r_2(context: Context) : View(context)
