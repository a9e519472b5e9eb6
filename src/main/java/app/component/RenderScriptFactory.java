/*
 * Creates a RenderScript for the provided Context on each get.
 */
package app.component;

import android.content.Context;
import android.renderscript.RenderScript;

import inject.ValueProvider;

import util.ComposeUtils;

public final class RenderScriptFactory implements ValueProvider
{
  private final ValueProvider<Context> contextProvider;

  public RenderScriptFactory(ValueProvider<Context> contextProvider)
  {
      this.contextProvider = contextProvider;
  }
    
  @Override
  public final Object get()
  {
    Context context = this.contextProvider.get();
    // Uses the NORMAL context type, no creation flags and the app's targetSdkVersion as the API
    // level, then passes the result through checkProvided.
    RenderScript script = RenderScript.createMultiContext(context, RenderScript.ContextType.NORMAL, 0, context.getApplicationInfo().targetSdkVersion);
    ComposeUtils.checkProvided(script);
    return script;
  }
}
