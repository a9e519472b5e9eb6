package resolver;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new Resolver from its inputs on each get, in constructor order.
 */
public final class ResolverFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public ResolverFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new Resolver(Inputs.resolve(inputs));
  }
}
