/*
 * Each get resolves all four input providers before looking at kind, then builds a new object from
 * the whole value array, so nothing is cached between calls.
 */
package tools;

import batch.BatchTool;
import di.Inputs;
import inject.ValueProvider;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 DataTool, 1 BatchTool).
 */
public final class DataToolFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final ValueProvider third;
  private final ValueProvider fourth;
  /**
   * Fixed at construction, so one instance always builds the same class.
   */
  private final int kind;

  public DataToolFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, int kind)
  {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    Object[] values = Inputs.resolve(first, second, third, fourth);
    switch (kind)
    {
      case 0:
        return new DataTool(values);
      // Every nonzero kind, such as 1 or -1, lands here and builds a BatchTool.
      default:
        return new BatchTool(values);
    }
  }
}
