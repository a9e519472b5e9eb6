/*
 * Base class that keeps a list of transfer listeners and forwards each transfer phase to them with
 * the isNetwork flag. Subclasses report initializing, start, bytes and end in that order. The spec
 * given at start is kept for the byte and end reports.
 */
package data.source;

import java.util.ArrayList;
import java.util.List;

/**
 * A data source that tells its transfer listeners of each transfer.
 */
public abstract class BaseDataSource implements DataSource {
  private final boolean isNetwork;
  private final List<TransferListener> listeners = new ArrayList<>();
  private DataSpec dataSpec;

  protected BaseDataSource(boolean isNetwork) {
    this.isNetwork = isNetwork;
  }

  public final void addTransferListener(TransferListener listener) {
    // A listener added twice is stored once, so it gets each event only once.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  protected final void transferInitializing(DataSpec dataSpec) {
    for (TransferListener listener : listeners) {
      listener.onTransferInitializing(this, dataSpec, isNetwork);
    }
  }

  protected final void transferStarted(DataSpec dataSpec) {
    this.dataSpec = dataSpec;
    for (TransferListener listener : listeners) {
      listener.onTransferStart(this, dataSpec, isNetwork);
    }
  }

  protected final void bytesTransferred(int bytesTransferred) {
    for (TransferListener listener : listeners) {
      listener.onBytesTransferred(this, dataSpec, isNetwork, bytesTransferred);
    }
  }

  protected final void transferEnded() {
    // The spec is read before it is cleared, so the end event still carries it.
    DataSpec dataSpec = this.dataSpec;
    this.dataSpec = null;
    for (TransferListener listener : listeners) {
      listener.onTransferEnd(this, dataSpec, isNetwork);
    }
  }
}
