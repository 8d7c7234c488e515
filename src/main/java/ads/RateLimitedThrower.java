/*
 * Holds back an exception for 100 ms, then throws the first one recorded, with the triggering one
 * attached through ErrorUtil.addSuppressed.
 */
package ads;

import android.os.SystemClock;

public final class RateLimitedThrower<T extends Exception> {
    public long windowEnd;
    public T lastError;

    public final void throwRateLimited(T error) throws T {
        long now = SystemClock.elapsedRealtime();
        if (this.lastError == null) {
            this.lastError = error;
            this.windowEnd = 100 + now;
        }
        // Example: a first error at time 1000 sets windowEnd to 1100 and returns. A call at 1050
        // returns without keeping its error. A call at 1100 throws the first error and resets
        // lastError, so the next call opens a new window.
        if (now >= this.windowEnd) {
            T t = this.lastError;
            // The reference check keeps an exception from being added as suppressed to itself.
            if (t != error) {
                ErrorUtil.INSTANCE.addSuppressed(t, error);
            }
            T t2 = this.lastError;
            this.lastError = null;
            throw t2;
        }
    }
}
