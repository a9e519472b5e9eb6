/*
 * Base for BackgroundService that creates one ServiceComponentManager on first use and injects the
 * service from its component once, in onCreate, before the superclass's onCreate runs.
 */
package com.quavimex.cleverguide.android.services;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BackgroundServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BackgroundServiceBase() {
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once a manager exists; the inner check stops two threads
        // from both creating one; volatile makes the written reference visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag keeps injection to one time even if onCreate runs again; the cast throws if
        // this object is not a BackgroundService.
        if (!this.injected) {
            this.injected = true;
            ((BackgroundServiceInjector) generatedComponent()).inject((BackgroundService) this);
        }
        // Injection comes first, so injected fields are already set when LifecycleService runs its
        // own onCreate.
        super.onCreate();
    }
}
