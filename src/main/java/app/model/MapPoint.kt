package app.model

/** A place marker on the map: the same model as [VoiceConfig] (its location, category id and icon). */
typealias MapPoint = VoiceConfig

/** A marker at [point] for the place [id], with the category [categoryId] and the default icon. */
fun MapPoint(id: Int, point: LatLngPoint, categoryId: Int? = null): MapPoint =
    VoiceConfig(id = id, engine = point, iconRes = categoryId)
