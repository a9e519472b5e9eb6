/*
 * Rations ad checks before audio playback and route start with two counters, so most calls skip
 * the check and return true; a call returns false only when a check finds the ad unavailable. A
 * missing or blank ad key in the guide turns that ad type off, and the show method returns true at
 * once. Each check shows an info popup, awaits availability and then requests dismissal, and every
 * call that has a key ends by calling preloadAds.
 */
package app.service

import android.util.Log
import app.archive.GuideLoader
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdManager(private val guideRepository: GuideLoader,
                private val adService: ServiceAvailabilityChecker,
                private val appContext: AppContext,
                private val analyticsService: AnalyticsService,
                connectivityService: ConnectivityService,
                private val popupService: PopupService,
) {
    private var routeStartCounter = 1
    private var interstitialCounter = 1

    fun preloadAds() {
        Log.d("AdManager", "loadRouteStartRewardVideo calling. routeStartRewardAdKey: ${getRouteStartAdKey()}")
        if (!getRouteStartAdKey().isBlank()) {
            Log.d("AdManager", "loadRouteStartRewardVideo not blank. routeStartRewardAdKey: ${getRouteStartAdKey()}")
            adService.checkEnabledAsync(getRouteStartAdKey(), null)
        }

        Log.d("AdManager", "loadInterstitialAudioPlayed calling. audioPlayedInterstitialAdKey: ${getAdKey("AudioPlayed")}")
        if (!getAdKey("AudioPlayed").isBlank()) {
            adService.checkAsync(getAdKey("AudioPlayed"), null)
        }
    }

    suspend fun showInterstitialAudioPlayed(): Boolean {
        if (getAdKey("AudioPlayed") == "") return true

        // The finishing state is only reported as an event here; the condition below skips the
        // check for it.
        if (ContextHelper.requireValue(appContext).isFinishing) {
            YandexMetrica.reportEvent("Current Activity is finishing. Ad Skipped")
        }

        var isAdAvailable = true
        // From 1, the sixth call sees 6 and checks. Success sets the counter to 1, and the
        // increment below makes it 2, so the next check comes five calls later. Failure keeps it
        // at 6, so the next call checks again.
        if (interstitialCounter >= 6 && appContext.foreground.value && !ContextHelper.requireValue(appContext).isFinishing) {
            // The popup is launched as a child coroutine, so isAvailable runs without waiting for
            // it; withContext returns only once that child has also finished.
            withContext(Dispatchers.Main) {
                launch {
                    popupService.showInfoPopup()
                }
                isAdAvailable = adService.isAvailable(getAdKey("AudioPlayed"))
                interstitialCounter = if (!isAdAvailable) 6 else 1

                popupService.requestDismiss()
            }
        }

        // Calls that skipped the check also arrive here with true, so the counter climbs by one
        // per call and is held at 6 until a foreground call can check.
        if (isAdAvailable) {
            interstitialCounter++
            if (interstitialCounter > 6) {
                interstitialCounter = 6
            }
        }

        preloadAds()
        return isAdAvailable
    }

    suspend fun showRouteStartRewardVideo(scope: CoroutineScope): Boolean {
        Log.d("AdManager", "showRouteStartRewardVideo calling.")
        if (getRouteStartAdKey() == "") return true

        val isAdAvailable: Boolean
        // Traced from 1: the third call sees 3 and checks. Success resets to 1 and the increment
        // makes 2, so the next check comes two calls later. Failure leaves 3, so the next call
        // checks again.
        if (routeStartCounter % 3 != 0) {
            isAdAvailable = true
        } else {
            // Launched in the caller's scope and not awaited, so isEnabled starts right away.
            scope.launch {
                popupService.showInfoPopup()
            }
            Log.d("AdManager", "showRouteStartRewardVideo calling, before showRewardedAd.")
            isAdAvailable = adService.isEnabled(getRouteStartAdKey())
            routeStartCounter = if (isAdAvailable) 1 else 3

            popupService.requestDismiss()
        }

        if (isAdAvailable) {
            routeStartCounter++
        }

        preloadAds()
        return isAdAvailable
    }

    /**
     * Returns the guide's value for s only when the map exists and holds a non-blank entry;
     * otherwise it returns an empty string, which callers treat as no ad.
     */
    private fun getAdKey(s: String): String {
        val adKeys = guideRepository.requireGuide().adKeys
        if (adKeys != null && adKeys.containsKey(s) &&
            !adKeys[s]!!.isBlank()) {
            return adKeys[s]!!
        }
        return ""
    }

    private fun getRouteStartAdKey() = getAdKey("StartRoute")
}
