package Z6

/** ktor-io's ChunkBuffer. */
typealias a_2 = io.ktor.utils.io.core.internal.ChunkBuffer
