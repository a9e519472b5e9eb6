/*
 * Checks that ViewModelFactory builds a model through the initializer registered for its class and
 * hands it the extras, and that an unregistered class is refused.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelFactoryTest {

    class RouteModel(val routeId: Any?) : ViewModel()

    class PlaceModel : ViewModel()

    @Test
    fun createsTheViewModelFromItsInitializerAndExtras() {
        val factory = ViewModelFactory(
            ViewModelInitializer(RouteModel::class.java) { extras -> RouteModel(extras.map["routeId"]) }
        )
        val extras = MutableViewModelExtras().apply { map["routeId"] = 7 }

        /**
         * The extras wrapped in a new MutableViewModelExtras still expose routeId 7 to the
         * initializer.
         */
        assertEquals(7, factory.create(RouteModel::class.java, MutableViewModelExtras(extras)).routeId)
        // ViewModelProvider passes no extras of this kind.
        assertNull(ViewModelProvider(ViewModelStore(), factory)[RouteModel::class.java].routeId)
        /**
         * PlaceModel has no initializer, so create throws.
         */
        assertThrows(IllegalArgumentException::class.java) { factory.create(PlaceModel::class.java, extras) }
    }
}
