package I3

/** ExoPlayer's ParsableByteArray. */
typealias v_2 = com.google.android.exoplayer2.util.ParsableByteArray
