package screen;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new ScreenStorage from its inputs on each get, in constructor order.
 */
public final class ScreenStorageFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public ScreenStorageFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new ScreenStorage(Inputs.resolve(inputs));
  }
}
