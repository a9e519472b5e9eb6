// Stand-in for the guide server's content (the archives behind https://guides.example/guides/...): the
// archives are built from the sample guide made for this project (stubs/server/guide, on the test class
// path as /guide), in the format of the README's "Guide data format".
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/**
 * The sample guide's archives, by file name `<id>.<lang>[.<voice>][.r].v2.zip` (every language and voice
 * gets the same content):
 * - the main guide (the model's Id): the model `m`, the pages of its places and sub-guides, their and the
 *   guide's images and audio, and the files of the routes that belong to no sub-guide;
 * - a sub-guide (an id of `Guides`): the files of its routes (`GuideId`);
 * - a route (an id of `Routes`, with `.r`): its text `<id>.r`, its images, and its places' files.
 * The main guide's password is the app's default; a sub-guide's is its own `AlternativeId`, a route's the
 * main guide's, decoded, as BackgroundDownloadService hands them to ArchiveService. Each archive is built
 * once, so a resumed download gets the same bytes.
 */
object SampleGuide {
    private const val MODEL = "m"
    private const val DEFAULT_PASSWORD = "<archive-password>"
    private val NAME = Regex("""(\d+)\.[A-Za-z-]+(?:\.\d+)?(\.r)?\.v2\.zip""")
    private val archives = HashMap<String, ByteArray>()

    private val model: JsonObject by lazy { Json.parseToJsonElement(text("model.json")!!).jsonObject }

    /** The archive served under [fileName], or null when no guide or route has that id. */
    @Synchronized
    fun archive(fileName: String): ByteArray? {
        val match = NAME.matchEntire(fileName) ?: return null
        val key = match.groupValues[1] + match.groupValues[2]
        return archives[key] ?: build(match.groupValues[1].toInt(), match.groupValues[2].isNotEmpty())
            ?.also { archives[key] = it }
    }

    private fun build(id: Int, isRoute: Boolean): ByteArray? {
        val routes = model.list("Routes")
        val guides = model.list("Guides")
        val files = LinkedHashSet<String>()
        val password = when {
            isRoute -> {
                addRoute(routes.firstOrNull { it.int("Id") == id } ?: return null, files)
                decoded(model)
            }
            id == model.int("Id") -> {
                files += MODEL
                (listOf(model) + model.list("Places") + guides).forEach { addItem(it, "p", files) }
                routes.filter { it.int("GuideId") == null }.forEach { addRoute(it, files) }
                DEFAULT_PASSWORD
            }
            else -> {
                val guide = guides.firstOrNull { it.int("Id") == id } ?: return null
                routes.filter { it.int("GuideId") == id }.forEach { addRoute(it, files) }
                decoded(guide)
            }
        }
        return zip(files, password)
    }

    private fun addRoute(route: JsonObject, files: MutableSet<String>) {
        addItem(route, "r", files)
        val placeIds = route.ids("PlaceIds")
        model.list("Places").filter { it.int("Id") in placeIds }.forEach { addItem(it, "p", files) }
    }

    /** An item's text (if the sample has one), images and audio. */
    private fun addItem(item: JsonObject, textExtension: String, files: MutableSet<String>) {
        "${item.int("Id")}.$textExtension".takeIf { text(it) != null }?.let(files::add)
        item.ids("Images").forEach { files += "$it.jpg" }
        item.int("AudioFileId")?.let { files += "$it.mp3" }
    }

    private fun decoded(guide: JsonObject): String {
        val key = (guide["AlternativeId"] as? JsonPrimitive)?.content ?: return DEFAULT_PASSWORD
        return try { String(Base64.getDecoder().decode(key)) } catch (e: IllegalArgumentException) { key }
    }

    private fun zip(files: Collection<String>, password: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes, password.toCharArray()).use { zip ->
            files.forEach { name ->
                zip.putNextEntry(ZipParameters().apply {
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.ZIP_STANDARD
                    fileNameInZip = name
                })
                zip.write(content(name))
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    /** The model and the texts as Base64 of their UTF-8 text; images and audio as they are. */
    private fun content(name: String): ByteArray = when (name.substringAfter('.')) {
        "jpg" -> image(name.substringBefore('.').toInt())
        "mp3" -> SILENT_MP3
        else -> Base64.getEncoder().encode(text(if (name == MODEL) "model.json" else name)!!.toByteArray())
    }

    /** A 64x48 JPEG of one colour, its hue taken from the image id. */
    private fun image(id: Int): ByteArray {
        val picture = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color(Color.HSBtoRGB(id * 0.618f % 1, 0.5f, 0.85f))
            fillRect(0, 0, 64, 48)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(picture, "jpg", it) }.toByteArray()
    }

    /**
     * About one second of silence: 42 MPEG-1 Layer III frames (32 kbit/s, 48 kHz, mono) of 96 bytes, each
     * a frame header and zeros (empty side information and no audio data).
     */
    private val SILENT_MP3 = ByteArray(42 * 96).also { mp3 ->
        for (frame in 0 until 42) byteArrayOf(-1, -5, 0x14, -60).copyInto(mp3, frame * 96)
    }

    private fun text(name: String): String? = SampleGuide::class.java.getResource("/guide/$name")?.readText()

    private fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

    private fun JsonObject.list(key: String): List<JsonObject> = this[key]?.jsonArray?.map { it.jsonObject } ?: emptyList()

    private fun JsonObject.ids(key: String): List<Int> = this[key]?.jsonArray?.mapNotNull { it.jsonPrimitive.intOrNull } ?: emptyList()
}
