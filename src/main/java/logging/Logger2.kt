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

        /**
         * Debug-level call, as in `Logger2.setTag("Tag").d("message")`; it logs like log.
         */
        fun d(message: String?, vararg args: Any?) {
            log(message, *args)
        }
    }
    val trees = arrayListOf<LogTree>()
    /**
     * Volatile, so log calls read the array most recently assigned.
     */
    @Volatile
    var treeArray = emptyArray<LogTree>()

    /**
     * Adds a tree to trees and republishes treeArray, so every later log call reaches it.
     */
    fun plant(tree: LogTree) {
        require(tree !== forest) { "Cannot plant the forest into itself." }
        synchronized(trees) {
            trees.add(tree)
            treeArray = trees.toTypedArray()
        }
    }

    /**
     * Sets the tag of every planted tree for its next log call and returns the forest to log
     * through.
     */
    fun setTag(tag: String): Forest {
        forest.setTag(tag)
        return forest
    }
}
