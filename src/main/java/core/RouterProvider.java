package core;

import cache.CacheLoader;

import di.Inputs;

import inject.ValueProvider;

/**
 * Two factories in one class, told apart by kind: kind 0 gives its AppModule itself; kind 1
 * builds a CacheLoader from its input provider.
 */
public final class RouterProvider implements ValueProvider
{
  private final int kind;
  private final Object input;

  public RouterProvider(int kind, Object input)
  {
    this.kind = kind;
    this.input = input;
  }

  @Override
  public final Object get()
  {
    if (kind == 0)
    {
      return input;
    }
    return new CacheLoader(Inputs.resolve((ValueProvider) input));
  }
}
