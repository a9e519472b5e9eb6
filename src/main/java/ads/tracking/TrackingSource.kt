package ads.tracking

/** A source of tracked media. */
interface TrackingSource {

    interface Callback
}
