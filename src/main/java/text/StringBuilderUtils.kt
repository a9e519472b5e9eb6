package text

/** The builder helper the decompiled toString methods call: appends the value, then the suffix. */
object StringBuilderUtils {
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Boolean, suffix: Char): String =
        builder.append(value).append(suffix).toString()
}
