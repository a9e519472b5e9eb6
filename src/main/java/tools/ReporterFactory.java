package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new Reporter from its inputs on each get, in constructor order.
 */
public final class ReporterFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public ReporterFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new Reporter(Inputs.resolve(inputs));
  }
}
