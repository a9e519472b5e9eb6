package logging

object Logger2 {
    
    class Forest internal constructor() : LogTree() {

        /**
         * Sends to every tree in treeArray, not trees; a tree added only to trees gets nothing.
         */
        override fun log(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.log(message, *args)
            }
        }

        override fun write(message: String) {
            // won't run
            throw AssertionError()
        }

        fun setTag(tag: String) {
            for (tree in treeArray) {
                tree.tag.set(tag)
            }
        }
    }
    
    val forest: Forest = Forest()
    
    abstract class LogTree {
        val tag = ThreadLocal<String>()
        open fun log(message: String?, vararg args: Any?) {
            if (tag.get() != null)
                tag.remove()
            // A null message throws; an empty one writes nothing.
            if (message!!.isNotEmpty()) {
                // Formats only when args exist, so a bare message containing % is written
                // unchanged.
                val msg = if (args.isNotEmpty()) message.format(*args) else message
                write(msg)
            }
        }

        protected abstract fun write(message: String)
    }
    val trees = arrayListOf<LogTree>()
    /**
     * Volatile, so log calls read the array most recently assigned.
     */
    @Volatile
    var treeArray = emptyArray<LogTree>()
}
