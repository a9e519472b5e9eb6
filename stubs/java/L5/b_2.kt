// Stand-in for a server-driven UI library (not served by any registry): its date-time value.
package L5

import java.util.TimeZone

/** A moment ([b], ms since the epoch) and the time zone it is told in ([c]). */
class b_2(private val timestamp: Long, private val timezone: TimeZone) {
    fun b(): Long = timestamp

    fun c(): TimeZone = timezone
}
