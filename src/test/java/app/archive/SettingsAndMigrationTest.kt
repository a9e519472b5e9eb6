/*
 * Tests settings storage on the DataStore that CoreGraph builds. Each test starts a fresh graph
 * and writes through the repository or other services. Two of the tests then build a second
 * repository on the same store with loadedRepository and read the values back, as the next start
 * of the app would. The three tests cover saved settings, migration 1 from the old
 * SharedPreferences, and voice selection.
 */
package app.archive

import android.app.Application
import android.content.Context
import app.download.BackgroundManager
import app.download.model.PreferenceKeys
import app.service.CachedDataPrefs
import app.service.MigrationService
import app.service.SettingsViewModel2
import app.service.VoiceRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsAndMigrationTest {

    @Test
    fun settingsPersistAndAreReadBackOnTheNextStart() = runBlocking {
        // start() waits until the repository has loaded its marker, so the saves below act on
        // loaded state and are not overwritten by the first load.
        val graph = CoreGraph().start()
        graph.preferenceRepository.saveCurrentLang("en")
        graph.appContext.setIdList(listOf(1, 2))
        graph.preferenceRepository.saveDownloadedGuides("4020")
        graph.preferenceRepository.markPersonalAdsAllowed()
        graph.preferenceRepository.saveIsFirstRouteRun()

        // Here SettingsViewModel2 gets only the reloaded repository. idList and settings come back
        // from what setIdList stored, with settings showing the ids joined as "1, 2".
        val next = SettingsViewModel2(graph.loadedRepository())
        assertEquals("en", next.storedLanguageTag)
        assertEquals(listOf(1, 2), next.idList)
        assertEquals("1, 2", next.settings.first())
        assertTrue(next.isGuideDownloaded(4020))
        assertTrue(next.preferenceRepository.isPersonalAdsAllowed)
        assertTrue(next.preferenceRepository.isFirstRouteRun())
        assertTrue(next.preferenceRepository.getFirstRouteRunFlow().first())
    }

    @Test
    fun theOldAppsDataMigrates() = runBlocking {
        val graph = CoreGraph().start()
        // commit writes synchronously, so the old keys are on disk before the migration reads
        // them.
        graph.context.getSharedPreferences("CleverGuideMobile.Common", Context.MODE_PRIVATE).edit()
            .putString("DownloadedGuidesKey", "4020")
            .putString("DownloadedRoutesKey", "11,13")
            .putBoolean("IsDataLoadedKey", true)
            .putBoolean("IsMapLoadedKey", true)
            .commit()
        graph.startActivity()
        // The old app's guide is in place, with its two categories (one of them default).
        val folder = File(graph.context.filesDir, "4020.${graph.appContext.getAppVersion()}").apply { mkdirs() }
        // The folder name joins guide id 4020 with getAppVersion(), and the model is copied from
        // the test resource /guide/model.json.
        File(folder, "model.json").writeText(javaClass.getResource("/guide/model.json")!!.readText())
        // MigrationService takes a BackgroundManager and does not use it.
        val backgroundManager = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(BackgroundManager::class.java)
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as BackgroundManager
        // The BackgroundManager is a dynamic proxy that throws UnsupportedOperationException,
        // naming the method, on any call. The test therefore fails if the migration touches it.
        val migration = MigrationService(
            graph.preferenceRepository, graph.appContext, graph.guideLoader, backgroundManager,
            CachedDataPrefs(graph.context)
        )

        // Only migration 1 runs. The checks below read its results from a freshly loaded
        // repository: both id strings unchanged, the map flag, the first-route-run flag, idList
        // [1] and migration number 1.
        migration.perform1Migration()

        val next = SettingsViewModel2(graph.loadedRepository())
        assertEquals("4020", next.preferenceRepository.downloadedGuides)
        assertEquals("11,13", next.preferenceRepository.downloadedRoutes)
        assertTrue(next.preferenceRepository.isMapDownloaded())
        assertTrue(next.preferenceRepository.isFirstRouteRun())
        assertEquals(listOf(1), next.idList)
        assertEquals(1, next.preferenceRepository.migrationNumber)
    }

    @Test
    fun aVoiceIsChosenForTheLanguageAndKept() = runBlocking {
        val graph = CoreGraph().start()
        val voices = VoiceRepository(graph.preferenceRepository)

        voices.selectVoiceForLanguage("en")
        voices.selectVoiceForLanguage("ru")

        // After selecting for "en" and then "ru", the saved voice id is 3 and the selected voice
        // is named Jane. Both values can be read at once, before the store has written them.
        assertEquals(3, voices.getSavedVoiceId())
        assertEquals("Jane", voices.getSelectedVoice()?.name)
        // Stored without waiting, for the next start.
        withTimeout(5000) { while (graph.dataStore.data.first()[PreferenceKeys.currentVoiceId] != 3) delay(10) }
    }
}
