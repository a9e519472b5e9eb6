// Stand-in for Yandex Mobile Ads 6.x rewarded ads (com.yandex.mobile.ads.rewarded), which no registry
// serves: the loader gives a blank ad on the main looper (or an error when a test set
// YandexAdsStandIn.failLoads); show() reports shown, impression, the reward and dismissed at once (or
// that it failed to show, when a test set YandexAdsStandIn.failShows).
package com.yandex.mobile.ads.rewarded

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.YandexAdsStandIn

class Reward(val amount: Int, val type: String)

interface RewardedAdLoadListener {
    fun onAdLoaded(rewardedAd: RewardedAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface RewardedAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onRewarded(reward: Reward)
    fun onAdImpression(impressionData: ImpressionData?)
}

class RewardedAdLoader(val context: Context) {
    private var listener: RewardedAdLoadListener? = null

    fun setAdLoadListener(listener: RewardedAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        YandexAdsStandIn.load(
            adRequestConfiguration,
            { listener?.onAdLoaded(RewardedAd(adRequestConfiguration.adUnitId)) },
            { listener?.onAdFailedToLoad(it) },
        )
    }
}

class RewardedAd internal constructor(val adUnitId: String) {
    private var listener: RewardedAdEventListener? = null

    fun setAdEventListener(listener: RewardedAdEventListener?) {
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
        listener?.onRewarded(Reward(1, "reward"))
        listener?.onAdDismissed()
    }
}
