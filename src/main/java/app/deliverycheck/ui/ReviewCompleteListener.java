/*
 * A single shared completion listener for the in-app review launch; onComplete rejects a null task
 * and otherwise does nothing with the result, so it keeps no state.
 */
package app.deliverycheck.ui;

import listeners.OnCompleteListener;
import kotlin.jvm.internal.Intrinsics;
import tasks.Task;

/**
 * Shared instance for the end of the in-app review launch; the outcome is ignored.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
