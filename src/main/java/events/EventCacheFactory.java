package events;

import inject.ValueProvider;

/**
 * Builds a new EventCache on each get. create hands out the one shared factory.
 */
public final class EventCacheFactory implements ValueProvider
{
  private static final EventCacheFactory INSTANCE = new EventCacheFactory();

  public static EventCacheFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new EventCache();
  }
}
