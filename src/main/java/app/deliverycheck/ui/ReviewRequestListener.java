/*
 * Dialog button handler that starts a review request: it creates a ReviewManager for the activity,
 * asks for a review flow, and hands the pending task to ReviewLaunchListener.
 */
package app.deliverycheck.ui;

import android.content.DialogInterface;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import helpers.ReviewManagerProvider;
import review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;
import tasks.Task;

public final class ReviewRequestListener implements DialogInterface.OnClickListener {
    public final DeliveryCheckActivity activity;

    public ReviewRequestListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        ReviewManager manager = ReviewManagerProvider.create(deliveryCheckActivity);
        Task request = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(request, "manager.requestReviewFlow()");
        // The same manager instance travels with the listener and is the one it calls
        // launchReviewFlow on; the button index is ignored.
        request.addOnCompleteListener(new ReviewLaunchListener(manager, deliveryCheckActivity));
    }
}
