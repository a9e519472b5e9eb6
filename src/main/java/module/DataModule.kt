package module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The app component's data module: the app's Preferences DataStore (file "settings"). The component
 * asks for it once (binding 3 is cached), as DataStore wants one instance per file.
 */
class DataModule {
    fun provideDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile(FILE_NAME) })

    companion object {
        const val FILE_NAME = "settings"
    }
}
