package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new Pipeline from its inputs on each get, in constructor order.
 */
public final class PipelineFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public PipelineFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new Pipeline(Inputs.resolve(inputs));
  }
}
