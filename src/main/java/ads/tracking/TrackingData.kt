package ads.tracking

/** The media data a tracked load is for. */
class TrackingData
