package app.executor;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * Hands out the executors that background work and main-thread callbacks run on.
 */
public interface ExecutorProvider {

    /**
     * Runs each command on the main thread.
     */
    Executor getMainExecutor();

    /**
     * Runs commands one at a time, in the order they were given.
     */
    SerialExecutor getSerialExecutor();

    void executeSerial(Runnable command);
}
