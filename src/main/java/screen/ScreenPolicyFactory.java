package screen;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new ScreenPolicy from its inputs on each get, in constructor order.
 */
public final class ScreenPolicyFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public ScreenPolicyFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new ScreenPolicy(Inputs.resolve(inputs));
  }
}
