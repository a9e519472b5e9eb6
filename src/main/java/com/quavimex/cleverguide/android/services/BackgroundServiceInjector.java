/*
 * BackgroundServiceBase.onCreate calls inject once, passing the service as its argument.
 */
package com.quavimex.cleverguide.android.services;

public interface BackgroundServiceInjector {
    void inject(BackgroundService backgroundService);
}
