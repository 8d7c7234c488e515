/*
 * Tracks one load on a single-thread executor and passes its failures on to callers. isLoading
 * reports whether a load is set. checkFailure rethrows a stored pending error first, or else the
 * current load's error once its error count passes the retry limit.
 */
package ads;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFileLoader {
    public final ExecutorService executor;
    public LoadJob<? extends LoadableItem> currentLoad;
    public IOException pendingError;

    public ExecutorFileLoader() {
        int priority = LoaderThreadConfig.priority;
        this.executor = Executors.newSingleThreadExecutor(new LoaderThreadFactory());
    }

    public final void checkFailure(int min) {
        if (this.pendingError != null) {
            throw sneakyThrow(this.pendingError);
        }
        LoadJob<? extends LoadableItem> load = this.currentLoad;
        if (load != null) {
            // Integer.MIN_VALUE means use the load's own minRetryCount; e.g. with a limit of 2, an
            // errorCount of 3 rethrows and an errorCount of 2 does not.
            int minRetryCount = min == Integer.MIN_VALUE ? this.currentLoad.minRetryCount : min;
            // Rethrow the load's error once it has failed more often than allowed.
            if (load.error != null && this.currentLoad.errorCount > minRetryCount) {
                throw sneakyThrow(this.currentLoad.error);
            }
        }
    }

    public final boolean isLoading() {
        return this.currentLoad != null;
    }

    /**
     * Rethrows a checked exception without declaring it; callers write throw so the compiler sees
     * that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
