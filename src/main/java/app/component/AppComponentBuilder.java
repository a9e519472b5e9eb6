package app.component;

import core.AppModule;

import android.content.Context;

/**
 * Setters return the builder for chaining; build yields an AppComponent, not an AppSubcomponent.
 */
public interface AppComponentBuilder {

    AppComponentBuilder setContext(Context context);

    AppComponentBuilder setConfig(AppModule config);

    AppComponent build();
}
