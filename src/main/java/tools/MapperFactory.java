package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new Mapper from its inputs on each get, in constructor order.
 */
public final class MapperFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public MapperFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new Mapper(Inputs.resolve(inputs));
  }
}
