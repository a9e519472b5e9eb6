package screen;

import inject.ValueProvider;

/**
 * Builds a new SettingsService on each get. create hands out the one shared factory.
 */
public final class SettingsServiceFactory implements ValueProvider
{
  private static final SettingsServiceFactory INSTANCE = new SettingsServiceFactory();

  public static SettingsServiceFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new SettingsService();
  }
}
