/*
 * Holds a first-in, first-out queue of load tasks and runs at most one at a time through a
 * LoadRunner. When the app-settings flag is on and the settings config is disabled, drain discards
 * every pending task. Otherwise, while no runner is active, drain pops tasks until one is worth
 * starting, dropping any with a null key or a full cache entry. All queue and runner state is read
 * and written under the instance monitor.
 */
package ads;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class AdLoadQueue<R extends AdRequestBuilder<AdT>, AdT extends Ad> {
    public final EventHandler host;
    public final Task scheduler;
    @GuardedBy("this")
    public final ArrayDeque<LoadTask<R, AdT>> tasks;
    @GuardedBy("this")
    public LoadRunner<R, AdT> currentTask;
    @GuardedBy("this")
    public int retryCount = 1;

    public AdLoadQueue(EventHandler host, LoadSignal signal, Task scheduler) {
        this.host = host;
        this.scheduler = scheduler;
        this.tasks = new ArrayDeque<>();
        // Installs a Task bound to this queue as the signal's listener; any listener already set
        // on that signal is overwritten.
        signal.listener = new Task(this, 5);
    }

    public final synchronized void drain() {
        // Pending tasks are thrown away here rather than kept for a later drain.
        if (FlagGlobals.INSTANCE.flags.get(Flags.CHECK_APP_SETTINGS).booleanValue() && !((config.AppConfigHolder) core.Services.INSTANCE.settingsProvider.get()).getConfig().enabled) {
            this.tasks.clear();
        } else if (isIdle()) {
            while (!this.tasks.isEmpty()) {
                LoadTask pollFirst = this.tasks.pollFirst();
                if (pollFirst != null) {
                    if (pollFirst.key() == null) {
                        continue;
                    }
                    EventHandler host = this.host;
                    CacheKey key = pollFirst.key();
                    // The host must be an AdCache instance; any other EventHandler fails here with
                    // ClassCastException.
                    AdCache cache = (AdCache) host;
                    boolean available;
                    // The cache's own lock is held only while reading the entry. Example: with
                    // maxCount 3, an entry holding 3 skips the task, while one holding 2 lets it
                    // start.
                    synchronized (cache) {
                        CacheEntry entry = cache.entries.get(key);
                        available = true;
                        // Skip tasks whose cache entry is already full.
                        if (entry != null && entry.count() >= cache.config.maxCount) {
                            available = false;
                        }
                    }
                    if (!available) {
                        continue;
                    }
                }
                // Starting a runner ends the drain; the remaining tasks stay queued until
                // currentTask is null again and drain is called.
                this.currentTask = new LoadRunner<>(this.host, this.scheduler, pollFirst);
                this.currentTask.start(new LoadCallback(this, pollFirst));
                return;
            }
        }
    }

    public final synchronized boolean isIdle() {
        return this.currentTask == null;
    }
}
