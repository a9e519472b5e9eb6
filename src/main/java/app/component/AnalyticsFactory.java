package app.component;

import analytics.Analytics;

import android.content.Context;
import android.view.ContextThemeWrapper;

import di.Inputs;

import inject.ValueProvider;

/**
 * Two factories in one class, told apart by kind. Kind 0 gives the themed context: the base
 * context (first) in the theme resource (second), or the base context itself when the module's
 * flag (third) is off. Kind 1 builds the root's Analytics from its three inputs.
 */
public final class AnalyticsFactory implements ValueProvider
{
  private final ValueProvider first;
  private final ValueProvider second;
  private final ValueProvider third;
  private final int kind;

  public AnalyticsFactory(ValueProvider first, ValueProvider second, ValueProvider third, int kind)
  {
    this.first = first;
    this.second = second;
    this.third = third;
    this.kind = kind;
  }

  @Override
  public final Object get()
  {
    if (kind == 0)
    {
      Context base = (Context) first.get();
      int theme = (Integer) second.get();
      boolean overlay = (Boolean) third.get();
      return overlay ? new ContextThemeWrapper(base, theme) : base;
    }
    return new Analytics(Inputs.resolve(first, second, third));
  }
}
