package app.component;

import di.Inputs;
import image.ImageLoader;
import inject.ValueProvider;

/**
 * Builds a new ImageLoader from its inputs on each get, in constructor order.
 */
public final class ImageLoaderFactory implements ValueProvider
{
  private final ValueProvider[] inputs;

  public ImageLoaderFactory(ValueProvider... inputs)
  {
    this.inputs = inputs;
  }

  @Override
  public final Object get()
  {
    return new ImageLoader(Inputs.resolve(inputs));
  }
}
