package app.network

import android.os.Build
import android.util.Log
import app.service.DeviceStatusManager
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.encodeURLParameter
import java.util.UUID

class ApiService(
    private val deviceService: DeviceStatusManager,
) {
    private val client = HttpClient()

    suspend fun submitFeedback(feedback: String) {
        // Pseudo device id built from the lengths of the build properties and the radio version
        val uniqueDevicePseudoId = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 +
            Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 +
            Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
            Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 +
            Build.USER.length % 10
        // Null when the device has no radio or it is off (then its hash is 0).
        val radioVersion: String? = Build.getRadioVersion()
        // The id is stable per build: each property adds one digit (length % 10), giving "35" plus
        // twelve digits. Both UUID halves are Int hash codes widened to Long.
        val uuid = UUID(uniqueDevicePseudoId.hashCode().toLong(), radioVersion.hashCode().toLong())
        val id: String = uuid.toString()
        Log.e("DeviceIdentifier ", "\nDeviceIdentifier uuid is : $id")

        // Encoding keeps the feedback in one path segment; "/" becomes %2F.
        val url = ServerSettings.apiUrl +
            "data/feedback/4020/${id}/${feedback.encodeURLParameter()}"

        client.get(url).status
    }

    /** The name the rate dialog sends feedback by. */
    suspend fun sendFeedback(feedback: String) = submitFeedback(feedback)
}
