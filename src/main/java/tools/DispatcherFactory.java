package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new Dispatcher from its inputs on each get, in constructor order.
 */
public final class DispatcherFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public DispatcherFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new Dispatcher(Inputs.resolve(inputs));
  }
}
