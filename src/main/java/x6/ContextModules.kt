package x6

/** The application-context module (Hilt's ApplicationContextModule) and its provider. */
typealias ContextModule = a_2

typealias ContextModules = b_2
