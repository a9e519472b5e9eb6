/*
 * An IOException that carries an integer error code, with constructors for the code alone or with
 * a message, a cause, or both.
 */
package data.source;

import java.io.IOException;

/**
 * A failure of a data source, with its error code.
 */
public class DataSourceException extends IOException {
  /**
   * Public and final, so handlers read the code directly.
   */
  public final int errorCode;

  public DataSourceException(int errorCode) {
    this.errorCode = errorCode;
  }

  public DataSourceException(Throwable cause, int errorCode) {
    super(cause);
    this.errorCode = errorCode;
  }

  public DataSourceException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public DataSourceException(int errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }
}
