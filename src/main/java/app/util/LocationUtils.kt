package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.location.LocationFormatter

/** A location as log text (LocationFormatter.format). */
fun formatLocation(location: Location?): String = LocationFormatter.format(location)

/** Whether the app holds this runtime permission. */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
