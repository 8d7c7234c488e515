/*
 * Maps the string result of a stored task through StringSignalMapper on the given executor; each
 * produce call builds a new mapped result.
 */
package ads;

import java.util.concurrent.Executor;

public final class ExecutorFutureSupplier implements SignalSource {
    public final AsyncResult<String> task;
    public final Executor executor;

    public ExecutorFutureSupplier(AsyncResult<String> task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public final AsyncResult produce() {
        return AsyncResults.transform(task, StringSignalMapper.INSTANCE, executor);
    }
}
