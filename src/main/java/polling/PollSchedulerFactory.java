package polling;

import di.Inputs;
import image.ImageFetcher;
import inject.ValueProvider;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 PollScheduler, 1 ImageFetcher).
 */
public final class PollSchedulerFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final int kind;

  public PollSchedulerFactory(ValueProvider first, ValueProvider second, int kind)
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
        return new PollScheduler(values);
      default:
        return new ImageFetcher(values);
    }
  }
}
