package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new ToolPolicy from its inputs on each get, in constructor order.
 */
public final class ToolPolicyFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public ToolPolicyFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new ToolPolicy(Inputs.resolve(inputs));
  }
}
