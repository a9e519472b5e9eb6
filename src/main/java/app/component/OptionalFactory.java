/*
 * Produces CacheSettings built from the options when the flag provider gives true and null
 * otherwise, so whatever consumes it must accept null.
 */
package app.component;

import cache.CacheSettings;

import core.HandleFactory;
import core.IconModuleService;

import inject.ValueProvider;

public final class OptionalFactory implements ValueProvider
{
  private final ValueProvider<Boolean> flagProvider;
  private final ValueProvider<CacheSettings.Options> valueProvider;

  public OptionalFactory(HandleFactory flagProvider, IconModuleService valueProvider)
  {
      this.flagProvider = flagProvider;
      this.valueProvider = valueProvider;
  }
  
  @Override
  public final Object get()
  {
    // The options are fetched whichever way the flag goes, and a null flag throws
    // NullPointerException when unboxed.
    boolean enabled = this.flagProvider.get().booleanValue();
    CacheSettings.Options options = this.valueProvider.get();
    Object result;
    if (enabled) {
      result = new CacheSettings(options);
    } else {
      result = null;
    }

    return result;
  }
}
