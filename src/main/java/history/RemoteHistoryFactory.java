package history;

import di.Inputs;
import inject.ValueProvider;

/**
 * Builds a new RemoteHistory from its inputs on each get, in constructor order.
 */
public final class RemoteHistoryFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public RemoteHistoryFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new RemoteHistory(Inputs.resolve(inputs));
  }
}
