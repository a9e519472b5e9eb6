package screen;

import inject.ValueProvider;

/**
 * Builds a new StoreOptions on each get. create hands out the one shared factory.
 */
public final class StoreOptionsFactory implements ValueProvider
{
  private static final StoreOptionsFactory INSTANCE = new StoreOptionsFactory();

  public static StoreOptionsFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new StoreOptions();
  }
}
