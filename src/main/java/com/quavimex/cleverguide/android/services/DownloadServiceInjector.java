package com.quavimex.cleverguide.android.services;

/**
 * DownloadServiceBase casts its generated component to this type, so the component must implement
 * it.
 */
public interface DownloadServiceInjector {
    void inject(BackgroundDownloadService backgroundDownloadService);
}
