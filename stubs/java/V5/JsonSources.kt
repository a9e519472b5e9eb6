// Stand-in for a server-driven UI library (not served by any registry): where a parsing error's JSON came from, and its JSON printer.
package V5

import org.json.JSONArray
import org.json.JSONObject

/** An object the error was read from. */
class c_2(val value: JSONObject)

/** An array the error was read from. */
class a_2(val value: JSONArray)

/** Prints JSON with [indent] spaces per level (0: on one line). */
class d(private val indent: Int) {
    fun d(json: JSONObject): String = if (indent > 0) json.toString(indent) else json.toString()

    fun c(json: JSONArray): String = if (indent > 0) json.toString(indent) else json.toString()
}
