package tracking;

import di.Inputs;
import inject.ValueProvider;
import screen.ScreenRenderer;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 TrackingStore, 1 ScreenRenderer).
 */
public final class TrackingFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final int kind;

  public TrackingFactory(ValueProvider first, ValueProvider second, int kind)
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
        return new TrackingStore(values);
      default:
        return new ScreenRenderer(values);
    }
  }
}
