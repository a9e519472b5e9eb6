package core;

import inject.ValueProvider;

/**
 * Several module-backed factories in one class, told apart by kind. Kind 1 gives the module's font
 * family, kind 2 its image-cache flag; kind 0 gives the module itself.
 */
public final class RenderFactory implements ValueProvider
{
  private final ComponentModule module;
  private final int kind;

  public RenderFactory(ComponentModule module, int kind)
  {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    switch (kind)
    {
      case 1:
        return module.getFontFamily();
      case 2:
        return module.isImageCacheEnabled();
      default:
        return module;
    }
  }
}
