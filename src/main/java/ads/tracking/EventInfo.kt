package ads.tracking

/** A load of a media source. */
class EventInfo
