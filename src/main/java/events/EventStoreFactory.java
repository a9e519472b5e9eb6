package events;

import di.Inputs;
import inject.ValueProvider;
import screen.FontSource;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 EventStore, 1 FontSource).
 */
public final class EventStoreFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final int kind;

  public EventStoreFactory(ValueProvider first, ValueProvider second, int kind)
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
        return new EventStore(values);
      default:
        return new FontSource(values);
    }
  }
}
