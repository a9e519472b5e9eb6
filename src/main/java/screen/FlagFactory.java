package screen;

import core.AppModule;

import di.Inputs;

import inject.ValueProvider;

import tools.ColorTool;

/**
 * Three factories in one class, told apart by kind: kind 2 gives its AppModule's network access;
 * kind 0 builds ScreenFlags and kind 1 a ColorTool from its input provider.
 */
public final class FlagFactory implements ValueProvider
{
  private final int kind;
  private final Object input;

  public FlagFactory(int kind, Object input)
  {
    this.kind = kind;
    this.input = input;
  }

  @Override
  public final Object get()
  {
    if (kind == 2)
    {
      return ((AppModule) input).getNetworkAccess();
    }
    Object[] values = Inputs.resolve((ValueProvider) input);
    return kind == 0 ? new ScreenFlags(values) : new ColorTool(values);
  }
}
