package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new ScanTool from its inputs on each get, in constructor order.
 */
public final class ScanToolFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public ScanToolFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new ScanTool(Inputs.resolve(inputs));
  }
}
