/*
 * Adds no members of its own to DataSource.Listener.
 */
package data.source;

public interface TransferListener extends DataSource.Listener {}
