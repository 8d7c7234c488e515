/*
 * Click listener that opens the activity's menu with a code derived from the currently selected
 * index.
 */
package app.deliverycheck.ui;

import android.view.View;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RequestCodeClickListener implements View.OnClickListener {
    public final DeliveryCheckActivity activity;

    public RequestCodeClickListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public final void onClick(View view) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        // selectedIndex is read at click time and offset by 1001, so index 0 gives 1001 and index
        // 4 gives 1005.
        deliveryCheckActivity.showMenu(deliveryCheckActivity.selectedIndex + 1001);
    }
}
