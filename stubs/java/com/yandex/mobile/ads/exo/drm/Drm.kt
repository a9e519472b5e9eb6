// Stand-in for an R8-named internal of the player bundled in Yandex Mobile Ads 6.x
// (com.yandex.mobile.ads.exo.drm), which no registry serves: a DRM event callback.
package com.yandex.mobile.ads.exo.drm

class f_2 {
    fun interface a_2 {
        fun a()
    }
}
