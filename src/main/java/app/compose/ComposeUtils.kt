package app.compose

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
}
