package ads.tracking

/** The media data a load is for. */
class EventData
