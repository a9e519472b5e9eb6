package polling;

import inject.ValueProvider;

/**
 * Builds a new Poller on each get. create hands out the one shared factory.
 */
public final class PollerFactory implements ValueProvider
{
  private static final PollerFactory INSTANCE = new PollerFactory();

  public static PollerFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new Poller();
  }
}
