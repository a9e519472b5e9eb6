package core;

import inject.ValueProvider;

/**
 * Several module-backed factories in one class, told apart by kind. Every kind gives the module
 * itself, which its consumers keep as their configuration.
 */
public final class LifecycleFactory implements ValueProvider
{
  private final ComponentModule module;
  private final int kind;

  public LifecycleFactory(ComponentModule module, int kind)
  {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    return module;
  }
}
