package core;

import inject.ValueProvider;

/**
 * Several module-backed factories in one class, told apart by kind: each gives its module (an
 * AppModule or a ComponentModule) itself, which its consumers keep as their configuration.
 */
public final class StorageHelper implements ValueProvider
{
  private final int kind;
  private final Object module;

  public StorageHelper(int kind, Object module)
  {
    this.kind = kind;
    this.module = module;
  }

  @Override
  public final Object get()
  {
    return module;
  }
}
