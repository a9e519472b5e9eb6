package app.service

import android.util.Base64

/**
 * Reads the app's protected content: the guide model "m", the archive passwords and the page and
 * route texts (".p", ".r"). All of them are stored as Base64 of their UTF-8 text; the guide server
 * writes them the same way (see the README, "Guide data format").
 *
 * A password that is not Base64 (such as ArchiveService's default) is used as it stands.
 */
class StorageService {

    /** The model file's or a password's plain text. */
    fun decrypt(text: String): String = if (BASE64.matches(text.filterNot(Char::isWhitespace))) decode(text) else text

    /** A page's or route's text; throws IllegalArgumentException when it is not Base64. */
    fun decode(text: String): String = String(Base64.decode(text.trim(), Base64.DEFAULT), Charsets.UTF_8)

    private companion object {
        /** Whole Base64 text: groups of four characters of its alphabet, "=" padding at the end. */
        val BASE64 = Regex("(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?")
    }
}
