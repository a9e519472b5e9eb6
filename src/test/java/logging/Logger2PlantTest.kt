package logging

import app.di.MessageSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class Logger2PlantTest {

    @Test
    fun logCallsReachThePlantedTrees() {
        val sink = MessageSink()
        val written = mutableListOf<String>()
        Logger2.plant(sink)
        Logger2.plant(object : Logger2.LogTree() {
            override fun write(message: String) {
                written += message
            }
        })

        Logger2.setTag("TourServiceManager").d("Play %s", "calling")

        assertEquals(listOf("Play calling"), written)
        // The sink writes nothing, but its log ran: it consumed the tag set for this call.
        assertNull(sink.tag.get())
    }
}
