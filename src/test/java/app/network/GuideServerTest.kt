package app.network

import android.app.Application
import app.archive.ArchiveService
import app.archive.CoreGraph
import app.service.DeviceStatusManager
import app.service.MiuiSettingsNavigator
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.GuideServer
import stubs.server.SampleGuide
import java.io.File

/** The app's network classes against the guide server stand-in, pointed at by ServerSettings. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideServerTest {
    private val server = GuideServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(ServerSettings.PROPERTY, server.url)
        // ArchiveService reports progress on the main dispatcher; the test itself runs on main.
        Dispatchers.setMain(Dispatchers.Unconfined)
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(ServerSettings.PROPERTY)
        server.close()
    }

    /** What RemoteDataManager does with DownloadService: append the body to the part on disk. */
    private suspend fun download(file: File): HttpStatusCode {
        var status = HttpStatusCode.OK
        DownloadService().download(ServerSettings.guidesUrl + file.name, file.length()) { response ->
            status = response.status
            if (status.value < 300) file.appendBytes(response.readBytes())
        }
        return status
    }

    @Test
    fun theMainGuideAndARouteDownloadUnpackAndLoad() = runBlocking {
        val graph = CoreGraph().start()
        graph.startActivity()
        val files = graph.createFileStorageManager()
        val folder = "${graph.context.filesDir}/4020.${graph.appContext.directorySuffix()}".also { File(it).mkdir() }

        // The main guide: no parent guide, so the default password; no guide loaded yet, so the model too.
        val main = File(graph.context.filesDir, "4020.en.v2.zip").also { download(it) }
        ArchiveService(graph.storageService).extractArchive(main, null, folder, false) {}
        val guide = graph.guideLoader.requireGuide()
        assertEquals("Sample Town", guide.name)
        assertEquals("The old church was built on the market road.", files.readPageFile(101))
        assertNull(files.readRouteFile(12))

        // A sub-guide's route, as BackgroundDownloadService unpacks it: the main guide's key, no model.
        val route = File(graph.context.filesDir, "12.en.r.v2.zip").also { download(it) }
        ArchiveService(graph.storageService).extractArchive(route, guide.alternativeId, folder, true) {}
        assertEquals("A walk along the river, from the bridge back to the church.", files.readRouteFile(12))
    }

    @Test
    fun aDownloadResumesWhereItStoppedAndAnUnknownGuideIsNotFound() = runBlocking {
        val filesDir = CoreGraph().context.filesDir
        val whole = SampleGuide.archive("4020.en.v2.zip")!!
        val part = File(filesDir, "4020.en.v2.zip").apply { writeBytes(whole.copyOf(1000)) }

        assertEquals(HttpStatusCode.PartialContent, download(part))
        assertArrayEquals(whole, part.readBytes())
        // An error answer fails the download (RemoteDataManager then tries again), rather than being saved.
        val notFound = runCatching { download(File(filesDir, "999.en.v2.zip")) }.exceptionOrNull()
        assertEquals(HttpStatusCode.NotFound, (notFound as ClientRequestException).response.status)
    }

    @Test
    fun feedbackReachesTheServiceApi() = runBlocking {
        val graph = CoreGraph().start()
        val api = ApiService(DeviceStatusManager(graph.context, graph.appContext, MiuiSettingsNavigator(graph.appContext)))

        api.sendFeedback("2 Too short / too loud")

        assertEquals(listOf("2 Too short / too loud"), server.feedback)
    }
}
