package ads.tracking

/** A load that is tracked. */
class TrackingEvent
