/*
 * Forwards errors, events and a location to the YandexMetrica library through static calls; only
 * reportLocation and enableStatisticsSending use the constructor dependencies.
 */
package app.service

import android.location.Location
import app.archive.GuideLoader
import com.yandex.metrica.YandexMetrica

class AnalyticsService internal constructor(
    private val guideRepository: GuideLoader,
    private val appContext: AppContext
) {
    fun reportError(errorName: String, e: Exception?) {
        YandexMetrica.reportError(errorName, e)
    }


    fun enableStatisticsSending() {
        YandexMetrica.setStatisticsSending(appContext.requireValue(), true)
    }

    /**
     * Does nothing when no guide is loaded; otherwise it sends the guide's own latitude and
     * longitude as the location, not the device position.
     */
    fun reportLocation() {
        if (guideRepository.getGuide() != null) {
            val location = Location("")
            location.latitude = guideRepository.requireGuide().latitude
            location.longitude = guideRepository.requireGuide().longitude
            YandexMetrica.setLocation(location)
        }
    }

    fun reportEvent(eventName: String) {
        YandexMetrica.reportEvent(eventName)
    }

    fun reportEvent(eventName: String, attributes: Map<String, Any?>) {
        YandexMetrica.reportEvent(eventName, attributes)
    }
}
