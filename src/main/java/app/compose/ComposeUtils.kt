package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.json.JsonEnvironment
import app.json.template.TemplateField
import org.json.JSONObject

object ComposeUtils {
    /**
     * The value of a template [field] for one use: its own value, else the value [read] from [data]
     * under its reference, else under [key].
     */
    fun <T> resolveExpression(
        field: TemplateField<T>,
        env: JsonEnvironment,
        key: String,
        data: JSONObject,
        read: (String, JSONObject, JsonEnvironment) -> T,
    ): T = when (field) {
        is TemplateField.Value -> field.value
        is TemplateField.Reference -> read(field.reference, data, env)
        TemplateField.Absent -> read(key, data, env)
    }

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /**
     * The view model factory for [owner], as hiltViewModel makes it: the app's factory over the
     * owner's default one; none when the owner has no default (its store then holds the model).
     */
    @Composable
    fun defaultExtras(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
        if (owner is HasDefaultViewModelProviderFactory) {
            HiltViewModelFactory(LocalContext.current, owner.defaultViewModelProviderFactory)
        } else null
}
