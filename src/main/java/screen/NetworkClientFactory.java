package screen;

import inject.ValueProvider;

/**
 * Builds a new NetworkClient on each get. create hands out the one shared factory.
 */
public final class NetworkClientFactory implements ValueProvider
{
  private static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

  public static NetworkClientFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new NetworkClient();
  }
}
