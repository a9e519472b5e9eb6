package app.model2

/** A route chip on the map's place card: the same model as the place page's [PlaceListItem]. */
typealias PlaceRoute = PlaceListItem
