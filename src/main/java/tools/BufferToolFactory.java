/*
 * Each get resolves the three input providers and builds a new object of the class kind selects
 * from their values, so nothing is kept between calls.
 */
package tools;

import context.ContextHelper;
import di.Inputs;
import download.DownloadRepository;
import inject.ValueProvider;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 BufferTool, 1 ContextHelper, 2 DownloadRepository).
 */
public final class BufferToolFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final ValueProvider third;
  private final int kind;

  public BufferToolFactory(ValueProvider first, ValueProvider second, ValueProvider third, int kind)
  {
    this.first = first;
    this.second = second;
    this.third = third;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    // Resolved before the switch, so every kind gets the same values.
    Object[] values = Inputs.resolve(first, second, third);
    switch (kind)
    {
      case 0:
        return new BufferTool(values);
      case 1:
        return new ContextHelper(values);
      // Any kind other than 0 or 1, such as 2 or 7, builds a DownloadRepository.
      default:
        return new DownloadRepository(values);
    }
  }
}
