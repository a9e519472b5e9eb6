/*
 * Reads a local file for playback through RandomAccessFile. open resolves the URI path, seeks to
 * the requested position, and computes how many bytes may be read. read serves bytes until that
 * count reaches zero. close releases the file and ends the transfer. Failures are wrapped in
 * FileDataSourceException with a playback error code. The opened flag pairs each transferStarted
 * with exactly one transferEnded.
 */
package data.source;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.Util;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class FileDataSource extends BaseDataSource {

  /**
   * Carries a playback error code along with the cause, so callers can classify file failures.
   */
  public static final class FileDataSourceException extends DataSourceException {
    public FileDataSourceException(Exception cause, int errorCode) {
      super(cause, errorCode);
    }

    public FileDataSourceException(int errorCode,
        String message,
        FileNotFoundException cause) {
      super(errorCode, message, cause);
    }
  }

  private Uri uri;
  private RandomAccessFile file;
  /**
   * Counts the bytes still allowed before read reports end of input. open sets it and read
   * decreases it.
   */
  private long bytesRemaining;
  private boolean opened;

  public FileDataSource() {
    super(false);
  }

  @Override
  public long open(DataSpec dataSpec) throws FileDataSourceException {
    Uri uri = dataSpec.uri;
    long dataSpecPosition = dataSpec.position;
    this.uri = uri;
    // Transfer listeners are notified before the file is touched, so they see an initializing
    // event even when opening fails.
    transferInitializing(dataSpec);

    RandomAccessFile file;
    try {
      file = new RandomAccessFile(Objects.requireNonNull(uri.getPath()), "r");
    } catch (FileNotFoundException e) {
      // A query or fragment suggests that the path came from a parsed string in which '?' or '#'
      // split the file name, so a more specific message is given.
      if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
        throw new FileDataSourceException(
            PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK,
            String.format(
                "uri has query and/or fragment, which are not supported. Did you call Uri.parse()"
                    + " on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to"
                    + " avoid this. path=%s,query=%s,fragment=%s",
                uri.getPath(), uri.getQuery(), uri.getFragment()),
            e);
      }
      // On API 21 and later, an ErrnoException cause with EACCES is reported as no permission;
      // every other missing-file case is reported as not found.
      int errorCode =
          Util.SDK_INT >= 21 && ErrnoPermissionHelper.isPermissionDenied(e.getCause())
              ? PlaybackException.ERROR_CODE_IO_NO_PERMISSION
              : PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND;
      throw new FileDataSourceException(e, errorCode);
    } catch (SecurityException e) {
      throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_NO_PERMISSION);
    } catch (RuntimeException e) {
      throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
    }
    // The file is stored before the seek, so if a later step throws, close still closes it.
    this.file = file;

    try {
      file.seek(dataSpecPosition);
      // A length of -1 means: read up to the end of the file.
      bytesRemaining =
          dataSpec.length == -1L ? file.length() - dataSpecPosition : dataSpec.length;
    } catch (IOException e) {
      throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
    }

    if (bytesRemaining < 0) {
      throw new FileDataSourceException(
          PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, null, null);
    }

    // This is set only after every check passes, so close reports transferEnded only for transfers
    // that started.
    opened = true;
    transferStarted(dataSpec);
    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
    // A zero-length request returns 0 even at end of input. Only a positive request returns -1
    // when nothing remains.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      // Clamps the request to the remaining byte count. For example, with 10 remaining and a
      // request of 4096, at most 10 bytes are read. The int cast cannot overflow, because the
      // minimum is at most readLength.
      bytesRead =
          file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
    } catch (IOException e) {
      throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
    }

    // RandomAccessFile returns -1 at the physical end of the file. That value is passed through
    // unchanged, without touching the counter.
    if (bytesRead > 0) {
      bytesRemaining -= bytesRead;
      bytesTransferred(bytesRead);
    }

    return bytesRead;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws FileDataSourceException {
    // The URI is cleared first, so getUri returns null even if closing the file fails.
    uri = null;
    try {
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
    } finally {
      file = null;
      if (opened) {
        opened = false;
        transferEnded();
      }
    }
  }

  private static final class ErrnoPermissionHelper {

    /** Returns whether the {@link Throwable} is an {@link ErrnoException} with errno EACCES. */
    private static boolean isPermissionDenied(Throwable throwable) {
      // Returns true only for an ErrnoException whose errno is EACCES.
      return throwable instanceof ErrnoException
          && ((ErrnoException) throwable).errno == OsConstants.EACCES;
    }
  }
}
