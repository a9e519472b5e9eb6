/*
 * Wraps the FontFamily from its provider in a new WidgetRenderer on every get.
 */
package app.component;

import fonts.FontFamily;

import inject.ValueProvider;

import widget.WidgetRenderer;

public final class ResultFactory implements ValueProvider
{
  private final ValueProvider<FontFamily> sourceProvider;

  public ResultFactory(ValueProvider<FontFamily> sourceProvider)
  {
      this.sourceProvider = sourceProvider;
  }
  
  @Override
  public final Object get()
  {
    return new WidgetRenderer(this.sourceProvider.get());
  }
}
