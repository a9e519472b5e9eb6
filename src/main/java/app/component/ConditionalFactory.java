/*
 * Chooses the image cache on each get. When the flag provider gives true, it builds a
 * DiskImageCache from the cache settings and loader; otherwise it builds a NoImageCache.
 */
package app.component;

import cache.CacheLoader;
import cache.CacheSettings;
import cache.DiskImageCache;
import cache.NoImageCache;

import inject.ValueProvider;

public final class ConditionalFactory implements ValueProvider
{
  private final ValueProvider<Boolean> flagProvider;
  private final ValueProvider<CacheSettings> settingsProvider;
  private final ValueProvider<CacheLoader> loaderProvider;

  public ConditionalFactory(ValueProvider<Boolean> flagProvider, ValueProvider<CacheSettings> settingsProvider, ValueProvider<CacheLoader> loaderProvider)
  {
      this.flagProvider = flagProvider;
      this.settingsProvider = settingsProvider;
      this.loaderProvider = loaderProvider;
  }
  
  @Override
  public final Object get()
  {
    // All three providers are read before the branch, so settings and loader are fetched even when
    // the result is a NoImageCache. A null Boolean from flagProvider throws NullPointerException
    // on unboxing.
    boolean enabled = this.flagProvider.get().booleanValue();
    CacheSettings settings = this.settingsProvider.get();
    CacheLoader loader = this.loaderProvider.get();
    Object result;
    if (enabled) {
    	result = new DiskImageCache(settings, loader);
    } else {
    	result = new NoImageCache();
    }

    return result;
  }
}
