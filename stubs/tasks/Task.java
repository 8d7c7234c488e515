/* Stand-in: the Play services' Task, already complete; listeners are told on the main looper. */
package tasks;

import android.os.Handler;
import android.os.Looper;

import listeners.OnCompleteListener;

public class Task {
    private final boolean successful;
    private final Object result;

    public Task(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Returns the stored result even for a failed task; the real Task throws instead.
     */
    public Object getResult() {
        return result;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
