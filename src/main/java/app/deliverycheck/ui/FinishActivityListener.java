/*
 * Click listener that finishes the stored activity whenever any view it is attached to is clicked.
 */
package app.deliverycheck.ui;

import android.app.Activity;
import android.view.View;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityListener implements View.OnClickListener {
    public final DeliveryCheckActivity activity;

    public FinishActivityListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        // Throws if the listener was created with a null activity, so finish is reached only with
        // a real activity.
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        activity2.finish();
    }
}
