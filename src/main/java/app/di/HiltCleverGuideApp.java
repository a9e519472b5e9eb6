/*
 * Builds the application component lazily through a component manager, using a builder given an
 * ApplicationContextModule for this application, and injects the app once in onCreate before the
 * base class onCreate runs.
 */
package app.di;

import android.app.Application;

import com.quavimex.cleverguide.CleverGuideApp;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class HiltCleverGuideApp extends Application implements z6.b_2 {

  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          ApplicationComponentBuilder builder = new ApplicationComponentBuilder();
          builder.appModule(new ApplicationContextModule(HiltCleverGuideApp.this));
          return builder.build();
        }
      });

  @Override
  public void onCreate() {
    // The flag stops a second injection, and the cast requires the runtime instance to be a
    // CleverGuideApp or it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((AppInjector) a()).inject((CleverGuideApp) this);
    }
    super.onCreate();
  }

  @Override
  public final Object a() {
    return componentManager.generatedComponent();
  }
}
