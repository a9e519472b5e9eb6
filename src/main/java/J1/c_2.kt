package J1

/** coil's EventListener. */
typealias c_2 = coil.EventListener
