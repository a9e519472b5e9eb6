package tools;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new SyncState from its inputs on each get, in constructor order.
 */
public final class SyncStateFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public SyncStateFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new SyncState(Inputs.resolve(inputs));
  }
}
