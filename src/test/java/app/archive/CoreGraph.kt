package app.archive

import android.app.Activity
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.download.model.PreferenceKeys
import app.service.FileStorageManager
import app.service.LocalizedStrings
import app.service.SettingsViewModel2
import app.service.StorageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import stubs.server.SampleGuide
import java.io.File

/**
 * The data layer as app/di/AppComponent.kt builds it (bindings 1 to 5 and 18), on the DataStore
 * "Preferences" of the test's app. SettingsViewModel2 gets the application context, which it reads
 * the app version from (the DI's binding 1 is to pass it too).
 */
class CoreGraph {
    val context: Context = ApplicationProvider.getApplicationContext()
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { context.preferencesDataStoreFile("Preferences") }
    )
    lateinit var preferenceRepository: PreferenceRepository
    lateinit var appContext: SettingsViewModel2
    val storageService = StorageService()
    val guideLoader by lazy { GuideLoader(createFileStorageManager(), preferenceRepository) }
    val localizedStrings by lazy { LocalizedStrings(context, appContext) }

    fun createFileStorageManager() = FileStorageManager(context, storageService, appContext)

    /**
     * Builds the repository and waits for its first load from the store, which it runs in the
     * background: a marker stored beforehand tells when it is done.
     */
    suspend fun start(): CoreGraph {
        dataStore.edit { it[PreferenceKeys.personalAdsRequestedDate] = LOAD_MARKER }
        preferenceRepository = loadedRepository()
        appContext = SettingsViewModel2(preferenceRepository, context)
        return this
    }

    /** A repository on the same store, as the next start of the app builds it, once loaded. */
    suspend fun loadedRepository(): PreferenceRepository {
        val repository = PreferenceRepository(dataStore)
        withTimeout(5000) { while (repository.personalAdsRequestedDate != LOAD_MARKER) delay(5) }
        return repository
    }

    /** MainActivity hands itself to the app-wide holder when it is created. */
    fun startActivity(): Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().also { appContext.activity().value = it }

    companion object {
        private const val LOAD_MARKER = 1L

        /** Writes the archive the guide server stand-in (stubs/server) serves under the file's name. */
        fun writeSampleArchive(archive: File): File = archive.apply { writeBytes(SampleGuide.archive(name)!!) }
    }
}
