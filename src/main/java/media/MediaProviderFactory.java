package media;

import core.AppModule;

import di.Inputs;

import inject.ValueProvider;

import screen.ScreenStats;

/**
 * Three factories in one class, told apart by kind: kind 2 gives its AppModule's file-size
 * provider; kind 1 builds ScreenStats and kind 0 a MediaScheduler from its input provider.
 */
public final class MediaProviderFactory implements ValueProvider
{
  private final int kind;
  private final Object input;

  public MediaProviderFactory(int kind, Object input)
  {
    this.kind = kind;
    this.input = input;
  }

  @Override
  public final Object get()
  {
    if (kind == 2)
    {
      return ((AppModule) input).getFileSizeProvider();
    }
    Object[] values = Inputs.resolve((ValueProvider) input);
    return kind == 1 ? new ScreenStats(values) : new MediaScheduler(values);
  }
}
