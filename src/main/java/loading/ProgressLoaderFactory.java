package loading;

import inject.ValueProvider;

/**
 * Builds a new ProgressLoader on each get. create hands out the one shared factory.
 */
public final class ProgressLoaderFactory implements ValueProvider
{
  private static final ProgressLoaderFactory INSTANCE = new ProgressLoaderFactory();

  public static ProgressLoaderFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new ProgressLoader();
  }
}
