package app.json.template

/** A template's field: a value of its own, a reference to a key of the data, or nothing. */
sealed class TemplateField<out T> {
    data class Value<T>(val value: T) : TemplateField<T>()

    /** Written as "$key": "dataKey"; the value is read from the data under [reference]. */
    data class Reference(val reference: String) : TemplateField<Nothing>()

    /** Not set: the value is read from the data under the field's own key. */
    object Absent : TemplateField<Nothing>()
}
