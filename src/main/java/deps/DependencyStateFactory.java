package deps;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new DependencyState from its inputs on each get, in constructor order.
 */
public final class DependencyStateFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public DependencyStateFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new DependencyState(Inputs.resolve(inputs));
  }
}
