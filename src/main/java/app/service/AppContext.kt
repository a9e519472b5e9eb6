package app.service

import android.app.Activity
import android.content.Context

/**
 * The app-wide holder the DI hands to every service as "appContext": SettingsViewModel2, which
 * keeps the current Activity, the stored language and the shared settings.
 */
typealias AppContext = SettingsViewModel2

/** The holder of the current Activity state, read by StyleUtils.requireValue. */
typealias StateHolder = SettingsViewModel2

/** The current Activity held by [holder], as the type the caller asks for; throws when none is held. */
@Suppress("UNCHECKED_CAST")
fun <T> requireValue(holder: StateHolder): T = holder.requireValue() as T

/** The current Activity held by this AppContext; throws when none is held. */
fun AppContext.requireActivity(): Activity = requireValue()

/**
 * Reads the Context an AppContext holds: the current Activity, set by MainActivity.
 */
object ContextHelper {
    /** The current Activity; throws when none is held. */
    @JvmStatic
    fun requireValue(holder: StateHolder): Activity = holder.requireValue()

    /** The current Activity as the type the caller asks for (`requireValue<Context>(holder)`). */
    @JvmStatic
    @JvmName("requireValueAs")
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> requireValue(holder: StateHolder, type: Class<T>? = null): T = holder.requireValue() as T

    @JvmStatic
    fun getContext(holder: StateHolder): Context = requireValue(holder)
}
