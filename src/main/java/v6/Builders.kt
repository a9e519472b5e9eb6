package v6

/** The builders AppComponent hands to Hilt's ActivityRetainedComponentManager and ServiceComponentManager. */
typealias ActivityRetainedBuilder = b_2

typealias ServiceBuilder = c_2
