package download;

import inject.ValueProvider;

/**
 * Builds a new Exporter on each get. create hands out the one shared factory.
 */
public final class ExporterFactory implements ValueProvider
{
  private static final ExporterFactory INSTANCE = new ExporterFactory();

  public static ExporterFactory create()
  {
    return INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new Exporter();
  }
}
