// Stand-in for Yandex Mobile Ads 6.x's MobileAds (com.yandex.mobile.ads.common), which no registry
// serves: the SDK's start. It reaches no network; it reports the SDK ready on the main looper.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationCompleted() }
    }
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}
