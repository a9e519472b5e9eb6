package data.source;

import android.net.Uri;

import java.io.IOException;

/**
 * Reads data: open, read until -1, close.
 */
public interface DataSource {

  /** Opens the data and returns how many bytes can be read. */
  long open(DataSpec dataSpec) throws IOException;

  /** Reads up to readLength bytes into buffer at offset; returns the count, or -1 at the end. */
  int read(byte[] buffer, int offset, int readLength) throws IOException;

  /** The uri opened, or null when closed. */
  Uri getUri();

  void close() throws IOException;

  /**
   * Told of each transfer of a source: its start, each bytes read, its end.
   */
  interface Listener {
    void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);
  }
}
