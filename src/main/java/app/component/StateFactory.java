package app.component;

import deps.DependencyMapper;
import di.Inputs;
import inject.ValueProvider;
import settings.ContextState;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 ContextState, 1 DependencyMapper).
 */
public final class StateFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final int kind;

  public StateFactory(ValueProvider first, ValueProvider second, int kind)
  {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    Object[] values = Inputs.resolve(first, second);
    switch (kind)
    {
      case 0:
        return new ContextState(values);
      default:
        return new DependencyMapper(values);
    }
  }
}
