package T1

/** coil's ImageRequest. */
typealias g = coil.request.ImageRequest
