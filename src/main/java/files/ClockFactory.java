package files;

import inject.ValueProvider;

/**
 * Builds a new Clock on each get. create hands out the one shared factory.
 */
public final class ClockFactory implements ValueProvider
{
  private static final ClockFactory INSTANCE = new ClockFactory();

  public static ClockFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new Clock();
  }
}
