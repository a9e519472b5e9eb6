// Stand-in for Yandex Mobile Ads 6.x interstitial ads (com.yandex.mobile.ads.interstitial), which no
// registry serves: the loader gives a blank ad on the main looper (or an error when a test set
// YandexAdsStandIn.failLoads); show() reports shown, impression and dismissed at once (or that it
// failed to show, when a test set YandexAdsStandIn.failShows).
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.YandexAdsStandIn

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

class InterstitialAdLoader(val context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        YandexAdsStandIn.load(
            adRequestConfiguration,
            { listener?.onAdLoaded(InterstitialAd(adRequestConfiguration.adUnitId)) },
            { listener?.onAdFailedToLoad(it) },
        )
    }
}

class InterstitialAd internal constructor(val adUnitId: String) {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        if (YandexAdsStandIn.failShows) {
            listener?.onAdFailedToShow(AdError("The ad $adUnitId could not be shown"))
            return
        }
        YandexAdsStandIn.requests += "show $adUnitId"
        listener?.onAdShown()
        listener?.onAdImpression(ImpressionData("{\"adUnitId\":\"$adUnitId\"}"))
        listener?.onAdDismissed()
    }
}
