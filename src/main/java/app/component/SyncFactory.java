package app.component;

import di.Inputs;
import files.SyncManager;
import inject.ValueProvider;

/**
 * Builds a new SyncManager from its inputs on each get, in constructor order.
 */
public final class SyncFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public SyncFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new SyncManager(Inputs.resolve(inputs));
  }
}
