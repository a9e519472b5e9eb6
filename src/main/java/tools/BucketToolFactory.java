package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new BucketTool from its inputs on each get, in constructor order.
 */
public final class BucketToolFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public BucketToolFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new BucketTool(Inputs.resolve(inputs));
  }
}
