package core;

import inject.ValueProvider;

/**
 * Several module-backed factories in one class, told apart by kind. Kind 0 gives the module's cluster
 * keys; the other kinds give the module itself.
 */
public final class TickerFactory implements ValueProvider
{
  private final ComponentModule module;
  private final int kind;

  public TickerFactory(ComponentModule module, int kind)
  {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    switch (kind)
    {
      case 0:
        return module.getClusterKeys();
      default:
        return module;
    }
  }
}
