/*
 * Base activity that creates one Hilt ActivityComponentManager on first use, injects once when the
 * activity's context becomes available, and sends default view model creation through Hilt's
 * activity factory.
 */
package com.quavimex.cleverguide.ui.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    MainActivityBase() {
        // MainActivityCallback calls injectIfNeeded when the context becomes available, so
        // injection depends on that callback and not on any onCreate override.
        addOnContextAvailableListener(new MainActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once a manager exists; the inner check stops two threads
        // from both creating one; volatile publishes the written reference.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    protected final void injectIfNeeded() {
        // The flag makes repeated context callbacks inject only once; the cast throws
        // ClassCastException if the component does not implement MainActivityInjector.
        if (!this.injected) {
            this.injected = true;
            MainActivityInjector injector = (MainActivityInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models that Hilt knows come from Hilt and all
        // others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
