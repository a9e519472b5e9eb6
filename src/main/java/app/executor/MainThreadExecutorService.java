/*
 * Supplies two ways to run work. One is a serial executor over a caller-supplied ExecutorService,
 * which runs tasks one at a time in submission order. The other is an Executor that posts each
 * task to the Android main thread through a Handler bound to the main looper. Both are built once
 * per instance and are shared by every caller of the getters.
 */
package app.executor;

import androidx.work.impl.utils.SerialExecutorImpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutorService implements ExecutorProvider {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Adapts postToMain to the Executor interface, so APIs that expect an Executor can run
     * callbacks on the main thread.
     */
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMain(command);
        }
    };
    private final SerialExecutorImpl serialExecutor;

    public MainThreadExecutorService(ExecutorService delegate) {
        this.serialExecutor = new SerialExecutorImpl(delegate);
    }

    /**
     * Runs the command on the serial executor built on the provided executor service.
     */
    public final void executeSerial(Runnable command) {
        this.serialExecutor.execute(command);
    }

    public final SerialExecutorImpl getSerialExecutor() {
        return this.serialExecutor;
    }

    public final Executor getMainExecutor() {
        return this.mainExecutor;
    }

    public final void postToMain(Runnable command) {
        this.mainHandler.post(command);
    }

}
