// Stand-in for an R8-named internal of the player bundled in Yandex Mobile Ads 6.x
// (com.yandex.mobile.ads.exo.offline), which no registry serves: a download target that keeps the item
// and state it is handed.
package com.yandex.mobile.ads.exo.offline

import com.yandex.mobile.ads.impl.fz0

class c_2 {
    @JvmField var item: fz0? = null
    @JvmField var state: Int = 0

    companion object {
        @JvmStatic
        fun b(target: c_2?, item: fz0?, state: Int) {
            target?.item = item
            target?.state = state
        }
    }
}
