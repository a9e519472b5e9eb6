package com.quavimex.cleverguide

import app.di.HiltCleverGuideApp
import app.di.MessageSink
import app.service.AnalyticsService
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.Logger2

/**
 * The Application the manifest names. Its base builds the app component and injects it before
 * anything else runs (HiltCleverGuideApp.onCreate).
 */
class CleverGuideApp : HiltCleverGuideApp() {

    /** Set by the app component when the app starts (AppComponent.inject). */
    lateinit var analyticsService: AnalyticsService

    /** Lives as long as the process: the shared location updates and the tour run in it. */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        // AppMetrica comes first: the services built at injection report to it. Statistics are
        // sent only once the user has started the main guide's download
        // (AnalyticsService.enableStatisticsSending).
        YandexMetrica.activate(
            this,
            YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key))
                .withStatisticsSending(false)
                .build()
        )
        super.onCreate()
        Logger2.plant(MessageSink())
        MobileAds.initialize(this) {}
    }
}
