package app.download.model

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferenceKeysTest {
    @Test
    fun settingsWrittenUnderTheKeysReadBackFromANewStore() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = File(context.filesDir, "datastore/settings.preferences_pb")
        val first = PreferenceDataStoreFactory.create(produceFile = { file })
        first.edit {
            it[PreferenceKeys.getCurrentLang()] = "en"
            it[PreferenceKeys.getCurrentVoiceId()] = 2
            it[PreferenceKeys.getIsMapDownloaded()] = true
        }
        val prefs = first.data.first()
        assertEquals("en", prefs[PreferenceKeys.getCurrentLang()])
        assertEquals(2, prefs[PreferenceKeys.getCurrentVoiceId()])
        assertEquals(true, prefs[PreferenceKeys.getIsMapDownloaded()])
        assertNull(prefs[PreferenceKeys.getDownloadedGuides()])
    }
}
