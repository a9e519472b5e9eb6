// Stand-in for an R8-named internal of myTracker 3.x (com.my.tracker.obfuscated), which no registry
// serves: it hands a list and its id to the given callback.
package com.my.tracker.obfuscated

import android.content.Context

class m0_2 {
    fun interface b_2 {
        fun a(items: List<*>, id: String)
    }

    companion object {
        @JvmStatic
        fun b(items: List<*>, id: String, callback: b_2, context: Context) = callback.a(items, id)
    }
}
