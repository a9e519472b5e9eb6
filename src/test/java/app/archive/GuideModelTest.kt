package app.archive

import android.app.Application
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideModelTest {

    // ArchiveService reports progress on the main dispatcher; the test itself runs on main.
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theGuideLoadsFromTheDownloadedArchiveAndIsIndexed() = runBlocking {
        val graph = CoreGraph().start()
        graph.startActivity()
        // As RemoteDataManager.downloadFile leaves it: the main guide's archive (no parent guide, so
        // the default password) unpacked into filesDir/4020.<version>.
        val archive = CoreGraph.writeSampleArchive(File(graph.context.filesDir, "4020.en.v2.zip"))
        val folder = "${graph.context.filesDir}/4020.${graph.appContext.directorySuffix()}".also { File(it).mkdir() }
        ArchiveService(graph.storageService).extractArchive(archive, null, folder, false) {}

        val guide = graph.guideLoader.requireGuide()
        val places = RoutePlaceIndexer(graph.guideLoader, graph.appContext)
        val routes = RouteSelector(graph.guideLoader, graph.appContext)

        assertEquals("Sample Town", guide.name)
        assertEquals("The old church was built on the market road.", graph.createFileStorageManager().readPageFile(101))
        val centre = routes.findRouteById(11)!!
        assertEquals(listOf(101, 102, 104), places.getRoutePlaces(centre).map { it.id })
        assertEquals(2, places.getPlaceOrdinalById(102, 11))
        assertEquals(4, places.getPlaceOrdinalById(104, null))
        // Routes are numbered after grouping by category: 11 and 13 (category 1), then 12.
        assertEquals(listOf(1, 3, 2), guide.routes.map { routes.getRouteNumber(it) })
        assertEquals(listOf(11 to 1, 12 to 3), routes.getRouteSummariesContaining(101).map { it.id to it.order })
        // The route screen's reorder button lists the places backwards.
        graph.appContext.reverseRouteOrder.value = true
        assertEquals(listOf(104, 102, 101), places.getRoutePlaces(centre).map { it.id })
    }
}
