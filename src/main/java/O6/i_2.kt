package O6

/** ktor's header value with parameters (a Content-Type, say). */
typealias i_2 = io.ktor.http.HeaderValueWithParameters
