/*
 * Resume state for the download in BackgroundDownloadService: it keeps the value it resumes with
 * and a label, then calls downloadGuide again with itself.
 */
package com.quavimex.cleverguide.android.services;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.quavimex.cleverguide.android.services.BackgroundDownloadService", f = "BackgroundDownloadService.kt", l = {182,
        223}, m = "download")
final class DownloadContinuation extends ContinuationImpl {
    Object result;
    int label;
    final BackgroundDownloadService service;

    DownloadContinuation(BackgroundDownloadService backgroundDownloadService, Continuation<? super DownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.service = backgroundDownloadService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags label and leaves its lower bits intact; for example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Only the service and this continuation are passed on; the four other arguments are null
        // when resuming this way.
        return BackgroundDownloadService.downloadGuide(this.service, null, null, null, null, this);
    }
}
