// Stand-in for Yandex Mobile Ads 6.x (com.yandex.mobile.ads.common), which no registry serves: the
// request, error and impression types of the ad loaders, and YandexAdsStandIn, the switches a test sets
// to make ad loads or shows fail.
package com.yandex.mobile.ads.common

import android.location.Location
import android.os.Handler
import android.os.Looper

class AdRequestConfiguration private constructor(val adUnitId: String, val location: Location?) {
    class Builder(private val adUnitId: String) {
        private var location: Location? = null

        fun setLocation(location: Location?) = apply { this.location = location }
        fun build() = AdRequestConfiguration(adUnitId, location)
    }
}

class AdError(val description: String)

class AdRequestError(val code: Int, val description: String)

class ImpressionData(val rawData: String)

/**
 * The stand-in serves a blank ad with no network: a load succeeds, on the main looper. Only a test
 * sets [failLoads], which makes every load fail with an AdRequestError until it is reset, or
 * [failShows], which makes every show report onAdFailedToShow; [requests] tells a test which ads
 * were asked for and shown.
 */
object YandexAdsStandIn {
    @JvmField
    @Volatile
    var failLoads: Boolean = false

    @JvmField
    @Volatile
    var failShows: Boolean = false

    /** What the app asked of the ads, in order: "load <ad unit>" for each load, "show <ad unit>" for each ad shown. */
    @JvmField
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The error a failing load reports. */
    const val NO_FILL = 4

    internal fun load(config: AdRequestConfiguration, onLoaded: () -> Unit, onFailed: (AdRequestError) -> Unit) {
        val fail = failLoads
        requests += "load ${config.adUnitId}"
        Handler(Looper.getMainLooper()).post {
            if (fail) onFailed(AdRequestError(NO_FILL, "No ad for ${config.adUnitId}")) else onLoaded()
        }
    }
}
