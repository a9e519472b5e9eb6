package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new TransitionTool from its inputs on each get, in constructor order.
 */
public final class TransitionToolFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public TransitionToolFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new TransitionTool(Inputs.resolve(inputs));
  }
}
