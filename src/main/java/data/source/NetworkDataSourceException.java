/*
 * Describes network data source failures with a playback error code. The constructors that take a
 * message replace an unspecified code with connection-failed, and the (cause, code, type)
 * constructor does so only when type is 1. createForIOException classifies an IOException by its
 * class and message and returns the cleartext subclass when the message matches.
 */
package data.source;

import common.ResultUtils;

import com.google.android.exoplayer2.PlaybackException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkDataSourceException extends DataSourceException {

  public NetworkDataSourceException() {
    // The no-argument form uses the read-position-out-of-range code.
    super(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
  }

  public NetworkDataSourceException(IOException cause, int errorCode, int type) {
    // An unspecified code becomes connection-failed only when type is 1; any other type keeps the
    // unspecified code.
    super(cause, errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED && type == 1 ? PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED : errorCode);
  }

  public NetworkDataSourceException(String message, int errorCode) {
    super(message, errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED ? PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED : errorCode);
  }

  public NetworkDataSourceException(String message, IOException cause, int errorCode) {
    super(errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED ? PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED : errorCode, message, cause);
  }

  public static NetworkDataSourceException createForIOException(
      IOException exception, int type) {
    String message = exception.getMessage();
    int errorCode;
    // The timeout test must come first, because SocketTimeoutException is a subclass of
    // InterruptedIOException and would otherwise be classed as an interruption.
    if (exception instanceof SocketTimeoutException) {
      errorCode = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
    } else if (exception instanceof InterruptedIOException) {
      errorCode = PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK;
    } else if (message != null &&
        ResultUtils.normalize(message).matches("cleartext.*not permitted.*")) {
      errorCode = PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED;
    } else {
      errorCode = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
    }
    // None of the codes chosen above is the unspecified code, so the type argument never changes
    // the result here.
    return errorCode == PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED ? new CleartextNotPermittedException(exception)
        : new NetworkDataSourceException(exception, errorCode, type);
  }
}
