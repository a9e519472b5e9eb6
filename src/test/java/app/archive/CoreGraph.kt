package app.archive

import android.app.Activity
import android.content.Context
import android.util.Base64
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
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.robolectric.Robolectric
import java.io.File
import java.io.FileOutputStream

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

        /**
         * Writes the sample guide (src/test/resources/guide) as the guide server serves it: a
         * password-protected zip holding the model "m" and the ".p"/".r" texts as Base64 of their
         * UTF-8 text, and any other file as it is.
         */
        fun writeSampleArchive(archive: File, password: String): File {
            val folder = File(CoreGraph::class.java.getResource("/guide/model.json")!!.toURI()).parentFile!!
            ZipOutputStream(FileOutputStream(archive), password.toCharArray()).use { zip ->
                folder.listFiles()!!.sortedBy { it.name }.forEach { file ->
                    val encoded = file.name == "model.json" || file.extension == "p" || file.extension == "r"
                    val parameters = ZipParameters().apply {
                        isEncryptFiles = true
                        encryptionMethod = EncryptionMethod.ZIP_STANDARD
                        fileNameInZip = if (file.name == "model.json") "m" else file.name
                    }
                    zip.putNextEntry(parameters)
                    zip.write(if (encoded) Base64.encode(file.readBytes(), Base64.NO_WRAP) else file.readBytes())
                    zip.closeEntry()
                }
            }
            return archive
        }
    }
}
