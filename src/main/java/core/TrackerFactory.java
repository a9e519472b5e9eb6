package core;

import inject.ValueProvider;

/**
 * Several module-backed factories in one class, told apart by kind. Kind 2 gives the module's
 * theme-overlay flag; the other kinds give the module itself.
 */
public final class TrackerFactory implements ValueProvider
{
  private final ComponentModule module;
  private final int kind;

  public TrackerFactory(ComponentModule module, int kind)
  {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    switch (kind)
    {
      case 2:
        return module.isThemeOverlayEnabled();
      default:
        return module;
    }
  }
}
