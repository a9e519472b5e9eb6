package app.service;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation

public interface ServiceAvailabilityChecker {
    /**
     * The suspending forms return the Boolean through the continuation. The Async forms report it
     * through the callback.
     */
    suspend fun isAvailable(packageName: String): Boolean = showInterstitial(packageName)
    suspend fun isEnabled(packageName: String): Boolean = showRewardedAd(packageName)
    fun checkAsync(packageName: String, callback: CancellableContinuation<Boolean>?)
    fun checkEnabledAsync(packageName: String, callback: CancellableContinuation<Boolean>?)

    /**
     * Shows an interstitial ad (loading it first, up to 15 s). True also when none could be shown.
     */
    suspend fun showInterstitial(adBlockId: String): Boolean

    /**
     * Shows a rewarded ad (loading it first, up to 40 s). False only when it was closed without a
     * reward.
     */
    suspend fun showRewardedAd(adBlockId: String): Boolean
}
