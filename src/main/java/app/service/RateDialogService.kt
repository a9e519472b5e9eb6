/*
 * Builds a dialog from the current activity and the app icon, and wires its callback so that a
 * submitted rate string goes to the API in the caller's coroutine scope. Both public entry points
 * use the same builder. showRateDialog checks the activity first and reports the attempt, or any
 * failure, to YandexMetrica. showRateDialogNow builds the dialog and calls t() on it with no
 * reporting or error handling.
 */
package app.service

import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import app.R
import app.network.ApiService
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RateDialogService(
    private val appContext: AppContext,
    resourcesProvider: ResourcesProvider,
    private val apiService: ApiService,
    private val analyticsService: AnalyticsService
) {
    private fun createRateDialog(scope: CoroutineScope): T4.a_2? {
        // Returns null when there is no activity or it is finishing, so the public callers use a
        // safe call and do nothing in that case.
        if (appContext.activity.value == null || ContextHelper.requireValue(appContext).isFinishing) return null
        val drawable: Drawable? = ContextCompat.getDrawable(ContextHelper.requireValue(appContext), R.drawable.app_icon)
        return T4.a_2(appContext.activity.value as ComponentActivity).apply {
            a()
            k()
            q()
            l()
            p()
            o()
            e()
            d()
            c()
            n()
            i()
            g()
            j()
            h()
            r()
            m()
            f(drawable)
            b(object : U4.c_2 {
                override fun r(rate: String) {
                    // The feedback request runs in the scope the caller passed in, so cancelling
                    // that scope can drop a request that has not finished.
                    scope.launch {
                        apiService.sendFeedback(rate)
                    }
                }
            })
        }
    }

    fun showRateDialog(scope: CoroutineScope) {
        if (appContext.activity.value == null || ContextHelper.requireValue(appContext).isFinishing) return
        // Exceptions from building or showing the dialog are caught and sent to YandexMetrica
        // instead of reaching the caller.
        try {
            YandexMetrica.reportEvent("Showing Rate Dialog")
            val rateDialog = createRateDialog(scope)
            rateDialog?.s()
        } catch (e: Exception) {
            YandexMetrica.reportError("Error while showing rate dialog", e)
        }
    }

    fun showRateDialogNow(scope: CoroutineScope) {
        // Has no try/catch, so any exception from the builder or from t() reaches the caller.
        val rateDialog = createRateDialog(scope)
        rateDialog?.t()
    }
}
