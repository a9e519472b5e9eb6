package ads.tracking

/** Listens to the loads of a media source. */
interface EventListener {

    /** Told of a load of the item at [index], with period [id]. */
    fun onEvent(index: Int, id: Any?, info: EventInfo, data: EventData)

    /** Sends events for one item ([index]) and period ([id]) to its listeners. */
    class Dispatcher(val index: Int, val id: Any?)
}
