// Stand-in for myTarget 5.x banner views (com.my.target.ads), which no registry serves: the view keeps
// the banner response a load hands it (R8-named statics a and b), with no network.
package com.my.target.ads

import android.content.Context
import android.widget.FrameLayout
import com.my.target.e5_2
import com.my.target.e9
import com.my.target.m_2

/** Arguments of an ad web view. */
open class a_2

class MyTargetView(context: Context) : FrameLayout(context) {
    @JvmField var response: e9? = null
    @JvmField var info: m_2? = null

    companion object {
        @JvmStatic
        fun a(view: MyTargetView, params: e5_2.a_2, response: e9, info: m_2?) {
            view.response = response
            view.info = info
        }

        @JvmStatic
        fun b(view: MyTargetView, params: e5_2.a_2, response: e9, info: m_2?) = a(view, params, response, info)
    }
}
