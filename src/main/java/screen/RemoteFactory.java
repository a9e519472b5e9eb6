package screen;

import di.Inputs;
import inject.ValueProvider;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 ScreenRemote, 1 ScreenAnalytics).
 */
public final class RemoteFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final int kind;

  public RemoteFactory(ValueProvider first, ValueProvider second, int kind)
  {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    Object[] values = Inputs.resolve(first, second);
    switch (kind)
    {
      case 0:
        return new ScreenRemote(values);
      default:
        return new ScreenAnalytics(values);
    }
  }
}
