package data.source;

import android.net.Uri;

/**
 * The data to read: where it is, the position to start at and how many bytes to read (-1 for all
 * up to the end).
 */
public final class DataSpec {
  public final Uri uri;
  public final long position;
  public final long length;

  public DataSpec(Uri uri, long position, long length) {
    this.uri = uri;
    this.position = position;
    this.length = length;
  }
}
