package V7

import java.util.logging.Logger

/** A queued task (okhttp's Task): [b] is its name. */
class a_2(private val name: String) {
    fun b(): String = name
}

/** A task queue (okhttp's TaskQueue): [f] is its name. */
class c_2(private val name: String) {
    fun f(): String = name
}

/** The task runner (okhttp's TaskRunner): [a] is the logger its task events go to. */
object d {
    private val logger = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner")

    @JvmStatic
    fun a(): Logger = logger
}
