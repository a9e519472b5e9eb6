/*
 * Each get resolves all four input providers and builds a new object of the class kind selects
 * from the whole value array, so nothing is kept between calls.
 */
package screen;

import di.Inputs;
import inject.ValueProvider;
import tools.GridTool;

/**
 * Several factories in one class: kind picks what each get builds from the inputs
 * (0 ScreenLoader, 1 ScreenLogger, 2 GridTool).
 */
public final class LoaderFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final ValueProvider third;
  private final ValueProvider fourth;
  private final int kind;

  public LoaderFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, int kind)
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
    // kind is read only after every input is resolved, so each class gets the same values.
    Object[] values = Inputs.resolve(first, second, third, fourth);
    switch (kind)
    {
      case 0:
        return new ScreenLoader(values);
      case 1:
        return new ScreenLogger(values);
      // Any other kind, such as 5, builds a GridTool.
      default:
        return new GridTool(values);
    }
  }
}
