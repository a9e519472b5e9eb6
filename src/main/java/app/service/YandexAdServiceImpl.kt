/*
 * Loads and shows Yandex interstitial and rewarded ads by ad block id, and turns the SDK's
 * listener callbacks into suspending results. Each map holds one AdRequestItem per block id while
 * its ad is loading, loaded or being shown. checkAsync and checkEnabledAsync start a load. The
 * preload*AndWait methods suspend until a load listener resumes them or a timeout passes, and the
 * show methods then suspend again until an ad event listener resumes the show continuation. After
 * each show attempt the entry is removed, so the next request for that block id starts a fresh
 * load.
 */
package app.service

import android.content.Context
import android.location.Location
import android.util.Log
import app.archive.GuideLoader
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Ad requests are targeted with the coordinates of guideRepository.requireGuide(), and ads are
 * shown on the current activity held by appContext.
 */
class YandexAdServiceImpl(
    private val context: Context,
    private val appContext: AppContext,
    private val guideRepository: GuideLoader
) : ServiceAvailabilityChecker {

    /**
     * Interstitial entries by block id. An entry lives from the start of its load until
     * removeInterstitial, and the presence of the key alone is what stops a second load for the
     * same id.
     */
    private val interstitialAds: LinkedHashMap<String, AdRequestItem<InterstitialAdLoader, InterstitialAd>> = LinkedHashMap()
    /**
     * Rewarded entries with the same lifecycle, torn down by removeRewarded.
     */
    private val rewardedAds: LinkedHashMap<String, AdRequestItem<RewardedAdLoader, RewardedAd>> = LinkedHashMap()

    /**
     * Starts an interstitial load only when no entry exists for adBlockId. If one exists, the call
     * returns without registering callback, so a caller that needs the result goes through
     * preloadInterstitialAndWait, which handles an existing entry itself. Calling this ahead of
     * showInterstitial lets the ad be ready by the time the show call arrives.
     */
    override fun checkAsync(adBlockId: String, callback: CancellableContinuation<Boolean>?) {
        if (!interstitialAds.contains(adBlockId))
        {
            Log.d(logTag, "preloadInterstitialAndWait creating ad request and start loading")

            val loader = InterstitialAdLoader(context)
            val newAdItem = AdRequestItem<InterstitialAdLoader, InterstitialAd>(
                adBlockId,
                mutableListOf<CancellableContinuation<Boolean>>(),
                loader
            )
            // The entry is registered before loadAd so that later preload waits find it and queue
            // on preloadContinuation instead of creating a second loader.
            interstitialAds += Pair(adBlockId, newAdItem)
            if (callback != null)
                newAdItem.preloadContinuation.add(callback)
            // The listener keeps the item and the block id so that a failed load can release its
            // waiters and drop exactly this entry.
            loader.setAdLoadListener(InterstitialLoadListener(newAdItem, this, adBlockId))
            // The targeting location takes the guide's latitude and longitude, calling
            // requireGuide once per coordinate.
            val loc = Location("")
            loc.latitude = guideRepository.requireGuide().latitude
            loc.longitude = guideRepository.requireGuide().longitude
            // Создание объекта с параметрами таргетирования рекламы.
            val adRequestConfiguration = AdRequestConfiguration.Builder(adBlockId)
                .setLocation(loc)
                .build()
            loader.loadAd(adRequestConfiguration)

            Log.d(logTag, "preloadInterstitialAndWait ad request requested")
        }
    }

    /**
     * Returns false only when the preload wait yields false. A failed load, a missing or finishing
     * activity, or a failure to show all return true, so true means the caller may proceed, not
     * that an ad was seen.
     */
    override suspend fun showInterstitial(adBlockId: String): Boolean {
        Log.d(logTag, "showInterstitial calling")
        val preloadResult = preloadInterstitialAndWait(adBlockId)
        val result = if (!preloadResult)
            false
            else
            {
                Log.d(logTag, "Preloading passed")
                // A missing entry means the load failed and the load listener already removed it,
                // so there is nothing to show.
                if (!interstitialAds.contains(adBlockId))
                    true
                else {
                    suspendCancellableCoroutine<Boolean> { continuation ->
                        val adHolder = interstitialAds[adBlockId]!!
                        adHolder.showContinuation = continuation
                        Log.d(logTag, "showInterstitial before show")
                        val interstitialAd = adHolder.request
                        // With no loaded ad, no current activity, or a finishing activity, the
                        // wait is released at once with true instead of showing.
                        if (interstitialAd == null || appContext.currentActivity.value == null || appContext.requireValue().isFinishing)
                            continuation.resume(true)
                        else {
                            interstitialAd.setAdEventListener(InterstitialListener(
                                adHolder,
                                { id -> interstitialAds.remove(id) }
                            ))
                            // InterstitialListener resumes this wait in onAdShown, or with true when
                            // the ad fails to show; not on dismissal.
                            interstitialAd.show(appContext.requireValue())
                        }
                        Log.d(logTag, "showInterstitial shown")
                    }
                }
            }
        // Runs on every path, so the next call loads a new ad rather than reusing the one just
        // handled.
        removeInterstitial(adBlockId)

        return result
    }

    /**
     * The result reports the reward: false when the ad is dismissed without a positive reward (for
     * example a Reward with amount 0), and true when a reward was granted or no ad could be shown.
     */
    override suspend fun showRewardedAd(adBlockId: String): Boolean {
        Log.d(logTag, "showRewardedAd calling")
        // The return exits the whole function, so the entry is removed here because the cleanup at
        // the end is skipped.
        val result = if (!preloadRewardedAdAndWait(adBlockId)) {
            removeRewarded(adBlockId)
            return false
        }
        else {
            Log.d(logTag, "showRewardedAd ad loaded")
            if (!rewardedAds.contains(adBlockId))
                true
            else
                suspendCancellableCoroutine<Boolean> {
                    continuation ->
                    val adHolder = rewardedAds[adBlockId]!!
                    adHolder.showContinuation = continuation
                    Log.d(logTag, "showRewardedAd before show")
                    val rewardedAd = adHolder.request
                    // Same early release as the interstitial path: no ad, no activity, or a
                    // finishing activity resumes with true.
                    if (rewardedAd == null || appContext.currentActivity.value == null || appContext.requireValue().isFinishing)
                        continuation.resume(true)
                    else {
                        rewardedAd.setAdEventListener(RewardedListener(
                            adHolder,
                        ))
                        // RewardedListener resumes this wait on dismissal, passing whether a
                        // positive reward was granted, or with true when the ad fails to show.
                        rewardedAd.show(appContext.requireValue())
                    }
                    Log.d(logTag, "showRewardedAd shown")
                }
        }
        Log.d(logTag, "showRewardedAd result: $result")
        // Cleanup for the loaded, shown and skipped paths.
        removeRewarded(adBlockId)

        return result
    }

    /**
     * Rewarded counterpart of checkAsync with the same rule: an existing entry makes the call
     * return without touching callback.
     */
    override fun checkEnabledAsync(adBlockId: String, callback: CancellableContinuation<Boolean>?) {
        if (!rewardedAds.contains(adBlockId)) {
            Log.d(logTag, "preloadRewardedAdAndWait ad is not loaded")

            val loader = RewardedAdLoader(context)
            val newAdItem = AdRequestItem<RewardedAdLoader, RewardedAd>(
                adBlockId,
                mutableListOf<CancellableContinuation<Boolean>>(),
                loader
            )
            rewardedAds += Pair(adBlockId, newAdItem)
            if (callback != null)
                newAdItem.preloadContinuation.add(callback)
            loader.setAdLoadListener(RewardedLoadListener(newAdItem, this, adBlockId))
            val loc = Location("")
            loc.latitude = guideRepository.requireGuide().latitude
            loc.longitude = guideRepository.requireGuide().longitude
            // Создание объекта с параметрами таргетирования рекламы.
            val adRequestConfiguration = AdRequestConfiguration.Builder(adBlockId)
                .setLocation(loc)
                .build()
            loader.loadAd(adRequestConfiguration)
        }
    }

    /**
     * Joins an interstitial load or starts one, waiting up to 15000 ms. With no entry, a load
     * starts with this continuation queued. With a loaded entry, the wait resumes at once with
     * true. With an entry still loading, the continuation is queued for the load listener.
     */
    suspend fun preloadInterstitialAndWait(adBlockId: String): Boolean  {
        val waitResult = withTimeoutOrNull(15000L) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                if (!interstitialAds.contains(adBlockId))
                {
                    checkAsync(adBlockId, continuation)
                }
                else
                {
                    Log.d(logTag, "preloadInterstitialAndWait ad still loading ad")
                    val adHolder = interstitialAds[adBlockId]!!
                    if (adHolder.request != null)
                    {
                        // ad is already loaded
                        continuation.resume(true) { }
                    }
                    else
                        adHolder.preloadContinuation.add(continuation)
                }
            }
        }
        if (waitResult == null)
            Log.d(logTag, "preloadInterstitialAndWait timeout")
        // A timeout yields null, which becomes true. showInterstitial then proceeds and, with
        // request still null, releases its show wait at once with true.
        return waitResult ?: true
    }

    /**
     * Same three cases as preloadInterstitialAndWait, but the wait lasts up to 40000 ms and a
     * timeout likewise becomes true.
     */
    internal suspend fun preloadRewardedAdAndWait(adBlockId: String): Boolean  {
        val result = withTimeoutOrNull(40000L) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                if (!rewardedAds.contains(adBlockId)) {
                    checkEnabledAsync(adBlockId, continuation)
                }
                else {
                    val adHolder = rewardedAds[adBlockId]
                    val isPreloaded = adHolder!!.request != null
                    Log.d(logTag, "preloadRewardedAdAndWait ad is loaded: $isPreloaded")
                    if (isPreloaded)
                        continuation.resume(true) { }
                    else
                        adHolder.preloadContinuation.add(continuation)
                }
            }
        }
        if (result == null)
            Log.d(logTag, "preloadRewardedAdAndWait timeout")
        return result ?: true
    }

    /**
     * Resumes showInterstitial's show wait with true once the ad is shown or fails to show. The
     * dismissal, click and impression callbacks do nothing.
     */
    private class InterstitialListener(
        private val adHolder: AdRequestItem<InterstitialAdLoader, InterstitialAd>,
        private val removeInterstitialEntry: (String) -> Unit
    )
        : InterstitialAdEventListener {
        private val logTag = "AdManager"

        override fun onAdShown() {
            // Because the wait resumes on shown rather than on dismissal, showInterstitial returns
            // while the ad may still be on screen.
            adHolder.showContinuation?.resume(true) { }
        }

        override fun onAdFailedToShow(adError: AdError) {
            Log.d(logTag, "InterstitialAdEventListenerImpl onAdFailedToShow: ${adError.description}. Code ${adError.description}")
            adHolder.showContinuation?.resume(true) { }
        }

        override fun onAdDismissed() {
        }

        override fun onAdClicked() {
        }

        override fun onAdImpression(impressionData: ImpressionData?) {
        }
    }

    /**
     * Records whether a positive reward was granted and reports it to showRewardedAd when the ad
     * is dismissed.
     */
    private class RewardedListener(
        private val adHolder: AdRequestItem<RewardedAdLoader, RewardedAd>
    )
        : RewardedAdEventListener {
        /**
         * Starts false, so a dismissal before any onRewarded call yields false.
         */
        private var rewarded = false
        private val logTag = "AdManager"

        override fun onAdShown() {
        }

        override fun onAdFailedToShow(adError: AdError) {
            Log.d(logTag, "RewardedAdEventListenerImpl onAdFailedToLoad: ${adError.description}")
            adHolder.showContinuation?.resume(true) { }
        }

        override fun onAdDismissed() {
            // Passes the reward flag as the show result, for example false after a Reward of
            // amount 0.
            adHolder.showContinuation?.resume(rewarded) { }
        }

        override fun onAdClicked() {
        }

        override fun onRewarded(p0: Reward) {
            Log.d(logTag, "RewardedAdEventListenerImpl onRewarded: ${p0.amount > 0}")
            // Only an amount above zero counts, and each call overwrites the flag, so the last
            // reward before dismissal decides.
            rewarded = p0.amount > 0
        }

        override fun onAdImpression(impressionData: ImpressionData?) {
            Log.d(logTag, "RewardedAdEventListenerImpl onAdImpression: ${impressionData?.rawData}")
        }
    }

    /**
     * Bridges the rewarded loader's result to the queued preload waits and, on failure, removes
     * the entry through the service.
     */
    private class RewardedLoadListener(
        private val item: AdRequestItem<RewardedAdLoader, RewardedAd>,
        private val service: YandexAdServiceImpl,
        private val adBlockId: String
    )
        : RewardedAdLoadListener {

        override fun onAdLoaded(rewardedAd: RewardedAd) {
            item.request = rewardedAd
            // The list is never cleared here. Waits that timed out were cancelled but stay in it,
            // and isActive skips them.
            item.preloadContinuation.forEach {
                if (it.isActive)
                    it.resume(true) { }
            }
            Log.d(service.logTag, "RewardedAdLoadListener ad loaded")
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            Log.d(service.logTag, "RewardedAdLoadListener ad not loaded. Description: ${adRequestError.description}. Code: ${adRequestError.code}")
            // Waiters get true, so the preload returns true and the show method then finds no
            // entry and returns true.
            item.preloadContinuation.forEach { it.resume(true) } // just resume and do not show
            if (adRequestError.code == 4)
                // For error code 4, a show continuation set on the item is resumed as well.
                item.showContinuation?.resume(true) { }
            // Dropping the entry lets the next call retry with a new loader.
            service.removeRewarded(adBlockId)
        }
    }

    /**
     * Interstitial counterpart of RewardedLoadListener, with the same resume and cleanup steps.
     */
    private class InterstitialLoadListener(
        private val item: AdRequestItem<InterstitialAdLoader, InterstitialAd>,
        private val service: YandexAdServiceImpl,
        private val adBlockId: String
    )
        : InterstitialAdLoadListener {

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            item.request = interstitialAd
            // As in the rewarded listener, timed-out waits remain listed and are skipped by
            // isActive.
            item.preloadContinuation.forEach {
                if (it.isActive)
                    it.resume(true) { }
            }
            Log.d(service.logTag, "InterstitialAdLoadListener ad loaded")
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            Log.d(service.logTag, "InterstitialAdLoadListener ad not loaded. Description: ${adRequestError.description}. Code: ${adRequestError.code}")
            item.preloadContinuation.forEach { it.resume(true) } // just resume and do not show
            if (adRequestError.code == 4)
                item.showContinuation?.resume(true) { }
            // After removal, the next checkAsync or preload call starts a new load for this block
            // id.
            service.removeInterstitial(adBlockId)
        }
    }

    /**
     * Shared by this class's logs and read through service by the load listeners.
     */
    private val logTag = "AdManager"

    /**
     * Detaches both listeners before dropping the entry, so later SDK callbacks no longer reach
     * the old item or its continuations. When no entry exists, the call does nothing, so a second
     * call has no effect.
     */
    private fun removeInterstitial(adBlockId: String) {
        if (interstitialAds.contains(adBlockId)) {
            Log.d(logTag, "Removing asBlockId from interstial list $adBlockId")
            val adHolder = interstitialAds[adBlockId]!!
            val request = adHolder.request
            if (request != null)
                request.setAdEventListener(null)
            adHolder.loader.setAdLoadListener(null)
            adHolder.preloadContinuation.clear()
            adHolder.request = null
            adHolder.showContinuation = null

            interstitialAds.remove(adBlockId)
        }
    }

    /**
     * Same teardown for rewarded entries, including detaching the RewardedListener from a loaded
     * ad.
     */
    private fun removeRewarded(adBlockId: String) {
        if (rewardedAds.contains(adBlockId)) {
            val adHolder = rewardedAds[adBlockId]!!
            val request = adHolder.request
            if (request != null)
                request.setAdEventListener(null)
            adHolder.loader.setAdLoadListener(null)
            adHolder.preloadContinuation.clear()
            adHolder.request = null
            adHolder.showContinuation = null

            rewardedAds.remove(adBlockId)
        }
    }
}
