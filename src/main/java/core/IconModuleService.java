/*
 * Provider whose every get asks the ComponentModule for its cache options; the base module builds
 * a new Options each call.
 */
package core;

import inject.ValueProvider;

/**
 * Gives the module's cache options.
 */
public final class IconModuleService implements ValueProvider
{
  private final ComponentModule module;

  public IconModuleService(ComponentModule module)
  {
    this.module = module;
  }

  @Override
  public final Object get()
  {
    return module.getCacheOptions();
  }
}
