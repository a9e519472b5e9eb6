package Y6

import io.ktor.utils.io.core.ByteReadPacket

/** ktor-io's ByteReadPacket. */
typealias d = ByteReadPacket

/** ktor-io's Input. */
typealias f_2 = io.ktor.utils.io.core.Input
