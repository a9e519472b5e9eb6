/*
 * Builds a new Configuration on each get from screen stats, cluster keys and a media scheduler, in
 * that constructor order.
 */
package app.component;

import core.ClusterKeys;
import core.Configuration;

import inject.ValueProvider;

import media.MediaScheduler;

import screen.ScreenStats;

public final class ProviderFactory implements ValueProvider
{
  private final ValueProvider<ScreenStats> firstProvider;
  private final ValueProvider<ClusterKeys> secondProvider;
  private final ValueProvider<MediaScheduler> thirdProvider;

  public ProviderFactory(ValueProvider<ScreenStats> firstProvider, ValueProvider<ClusterKeys> secondProvider, ValueProvider<MediaScheduler> thirdProvider)
  {
    this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
  }
    
    
  @Override
  public final Object get()
  {
    // Each provider is queried on every call; in AppComponent the whole factory is wrapped with
    // CachedProvider.
    return new Configuration(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
