package tools;

import di.Inputs;
import image.PlaybackController;
import inject.ValueProvider;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 ToolSession, 1 PlaybackController).
 */
public final class SessionFactory implements ValueProvider
{
  private final ValueProvider source;
  private final int kind;

  public SessionFactory(ValueProvider source, int kind)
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
        return new ToolSession(values);
      default:
        return new PlaybackController(values);
    }
  }
}
