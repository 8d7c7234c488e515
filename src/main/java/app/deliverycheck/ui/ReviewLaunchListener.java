/*
 * Second step of the review flow begun by ReviewRequestListener. When the request task succeeds,
 * its result is passed as ReviewInfo to launchReviewFlow on the same manager, and
 * ReviewCompleteListener is attached to the launch task. When it fails, the activity opens the
 * reviewlink string instead.
 */
package app.deliverycheck.ui;

import com.solnerix.deliverycheck.DeliveryCheckActivity;
import com.solnerix.deliverycheck.R;

import listeners.OnCompleteListener;
import review.ReviewInfo;
import review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;
import tasks.Task;

public final class ReviewLaunchListener implements OnCompleteListener {
    public final DeliveryCheckActivity activity;
    public final ReviewManager manager;

    public ReviewLaunchListener(ReviewManager reviewManager, DeliveryCheckActivity deliveryCheckActivity) {
        this.manager = reviewManager;
        this.activity = deliveryCheckActivity;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager reviewManager = this.manager;
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(reviewManager, "$manager");
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Any exception from either branch, including the cast and openLink, is caught and
        // dropped, so the click then produces no visible result.
        try {
            if (task.isSuccessful()) {
                // getResult is only called once isSuccessful is true; the result is cast to
                // ReviewInfo for the launch call.
                Object result = task.getResult();
                Intrinsics.checkNotNullExpressionValue(result, "task.result");
                Task launch = reviewManager.launchReviewFlow(deliveryCheckActivity, (ReviewInfo) result);
                Intrinsics.checkNotNullExpressionValue(launch, "manager.launchReviewFlow(this, reviewInfo)");
                launch.addOnCompleteListener(ReviewCompleteListener.INSTANCE);
                return;
            }
            // Falls back to the store page when the in-app review flow is unavailable.
            String string = deliveryCheckActivity.getString(R.string.reviewlink);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reviewlink)");
            deliveryCheckActivity.openLink(string);
        } catch (Exception e) {
        }
    }
}
