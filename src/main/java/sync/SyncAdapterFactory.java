package sync;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new SyncAdapter from its inputs on each get, in constructor order.
 */
public final class SyncAdapterFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public SyncAdapterFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new SyncAdapter(Inputs.resolve(inputs));
  }
}
