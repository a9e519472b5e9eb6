package data.source;

import common.ResultUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkDataSourceException extends DataSourceException {

  public NetworkDataSourceException() {
    super(2008);
  }

  public NetworkDataSourceException(IOException cause, int errorCode, int type) {
    // A generic 2000 becomes 2001 only when type is 1; other types keep 2000.
    super(cause, errorCode == 2000 && type == 1 ? 2001 : errorCode);
  }

  public NetworkDataSourceException(String message, int errorCode) {
    // Here 2000 always becomes 2001, whatever the type.
    super(message, errorCode == 2000 ? 2001 : errorCode);
  }

  public NetworkDataSourceException(String message, IOException cause, int errorCode) {
    super(errorCode == 2000 ? 2001 : errorCode, message, cause);
  }

  public static NetworkDataSourceException createForIOException(
      IOException exception, int type) {
    String message = exception.getMessage();
    int errorCode;
    // SocketTimeoutException extends InterruptedIOException, so this check must come first to
    // yield 2002.
    if (exception instanceof SocketTimeoutException) {
      errorCode = 2002;
    } else if (exception instanceof InterruptedIOException) {
      errorCode = 1004;
    } else if (message != null &&
        ResultUtils.normalize(message).matches("cleartext.*not permitted.*")) {
      errorCode = 2007;
    } else {
      errorCode = 2001;
    }
    return errorCode == 2007 ? new CleartextNotPermittedException(exception)
        : new NetworkDataSourceException(exception, errorCode, type);
  }
}
