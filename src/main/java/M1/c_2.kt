package M1

/** okio's FileSystem. */
typealias c_2 = okio.FileSystem
