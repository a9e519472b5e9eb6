package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new ShowOnMapContext from its inputs on each get, in constructor order.
 */
public final class ShowOnMapContextFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public ShowOnMapContextFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new ShowOnMapContext(Inputs.resolve(inputs));
  }
}
