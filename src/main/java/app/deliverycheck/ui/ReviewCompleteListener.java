package app.deliverycheck.ui;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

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
        com.android.billingclient.api.a_2 companion = DeliveryCheckActivity.Companion;
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
