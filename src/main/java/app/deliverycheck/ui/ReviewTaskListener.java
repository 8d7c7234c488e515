/*
 * Completion listener for a review request task that, on success, casts the task result to
 * ReviewInfo; a failed task is ignored.
 */
package app.deliverycheck.ui;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import listeners.OnCompleteListener;
import review.ReviewInfo;
import kotlin.jvm.internal.Intrinsics;
import tasks.Task;

public final class ReviewTaskListener implements OnCompleteListener {
    public final DeliveryCheckActivity activity;

    public ReviewTaskListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public final void onComplete(Task task) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // getResult is reached only after isSuccessful returns true, and the cast throws if
            // that result is not a ReviewInfo.
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
        }
    }
}
