package app.component;

import analytics.Highlighter;
import di.Inputs;
import inject.ValueProvider;
import tools.ToolEvents;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 Highlighter, 1 ToolEvents).
 */
public final class EventsFactory implements ValueProvider
{
  private final ValueProvider source;
  private final int kind;

  public EventsFactory(ValueProvider source, int kind)
  {
    this.source = source;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    Object[] values = Inputs.resolve(source);
    switch (kind)
    {
      case 0:
        return new Highlighter(values);
      default:
        return new ToolEvents(values);
    }
  }
}
