/*
 * Produces a context signal asynchronously: each produce call submits a new ContextSignalCallable,
 * given this supplier, to the stored executor.
 */
package ads;

import android.content.Context;

public final class ContextAdSupplier implements SignalSource<ContextSignal> {
    public final Context context;
    public final ListeningExecutor executor;

    public ContextAdSupplier(ListeningExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final AsyncResult<ContextSignal> produce() {
        return executor.submit(new ContextSignalCallable(this));
    }
}
