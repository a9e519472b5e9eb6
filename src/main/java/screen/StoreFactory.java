package screen;

import di.Inputs;
import image.ImageExporter;
import inject.ValueProvider;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 ScreenStore, 1 ImageExporter).
 */
public final class StoreFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final int kind;

  public StoreFactory(ValueProvider first, ValueProvider second, int kind)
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
        return new ScreenStore(values);
      default:
        return new ImageExporter(values);
    }
  }
}
