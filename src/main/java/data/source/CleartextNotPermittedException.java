/*
 * Reports that cleartext HTTP is not permitted, using a fixed message and the
 * cleartext-not-permitted playback error code.
 */
package data.source;

import com.google.android.exoplayer2.PlaybackException;

import java.io.IOException;

public final class CleartextNotPermittedException extends NetworkDataSourceException {
  public CleartextNotPermittedException(IOException cause) {
    super(
        "Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted",
        cause,
        PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED);
  }
}
