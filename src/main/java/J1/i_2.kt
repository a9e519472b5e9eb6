package J1

/** coil's ComponentRegistry (the interceptors, fetchers and decoders of an image loader). */
typealias i_2 = coil.ComponentRegistry
