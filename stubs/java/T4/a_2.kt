// Stand-in for the rate-app dialog library's builder (minified as T4.a_2), which no registry
// serves: a plain AlertDialog with the app icon, a 1-5 star rating and a feedback field. "Send"
// remembers that the user rated, so s() does not ask again (t() always shows); a rating of four
// or five stars opens the app's store page, a lower one hands "<stars> <comment>" to the listener.
// The library's look options (the no-argument calls) do not change it.
package T4

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.activity.ComponentActivity
import U4.c_2

class a_2(private val activity: ComponentActivity) {
    private var icon: Drawable? = null
    private var listener: c_2? = null

    /** The dialog shown last, for tests. */
    var dialog: AlertDialog? = null
        private set

    fun a() = this
    fun c() = this
    fun d() = this
    fun e() = this
    fun g() = this
    fun h() = this
    fun i() = this
    fun j() = this
    fun k() = this
    fun l() = this
    fun m() = this
    fun n() = this
    fun o() = this
    fun p() = this
    fun q() = this
    fun r() = this

    fun f(icon: Drawable?) = apply { this.icon = icon }

    fun b(listener: c_2) = apply { this.listener = listener }

    /** Shows the dialog unless the user already rated. */
    fun s() {
        if (!preferences().getBoolean(RATED, false)) t()
    }

    /** Shows the dialog. */
    fun t() {
        val stars = RatingBar(activity).apply { numStars = 5; stepSize = 1f }
        val feedback = EditText(activity).apply { hint = "Feedback" }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(stars)
            addView(feedback)
        }
        dialog = AlertDialog.Builder(activity)
            .setIcon(icon)
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setView(content)
            .setPositiveButton("Send") { _, _ ->
                preferences().edit().putBoolean(RATED, true).apply()
                val rating = stars.rating.toInt()
                val text = feedback.text.toString()
                if (rating >= STORE_RATING) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                } else {
                    listener?.r(if (text.isBlank()) "$rating" else "$rating $text")
                }
            }
            .setNegativeButton("Later", null)
            .show()
    }

    private fun preferences() = activity.getSharedPreferences("rate_dialog", 0)

    private companion object {
        const val RATED = "rated"

        /** The lowest rating that goes to the store rather than to the feedback. */
        const val STORE_RATING = 4
    }
}
