package tools;

import inject.ValueProvider;

/**
 * Builds a new LimitTool on each get. create hands out the one shared factory.
 */
public final class LimitToolFactory implements ValueProvider
{
  private static final LimitToolFactory INSTANCE = new LimitToolFactory();

  public static LimitToolFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new LimitTool();
  }
}
