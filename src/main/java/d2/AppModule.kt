package d2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import module.DataModule

/** The app component's data module. */
typealias AppModule = DataModule

/** The data module's provider: the Preferences DataStore the preference repository reads. */
object ModuleProviders {
    fun provide(context: Context): DataStore<Preferences> = DataModule().provideDataStore(context)
}
