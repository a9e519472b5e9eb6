package screen;

import inject.ValueProvider;

/**
 * Builds a new ClusterSourceFactory on each get. create hands out the one shared factory.
 */
public final class ClusterSourceProvider implements ValueProvider
{
  private static final ClusterSourceProvider INSTANCE = new ClusterSourceProvider();

  public static ClusterSourceProvider create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new ClusterSourceFactory();
  }
}
