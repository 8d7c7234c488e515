/*
 * Button click handler that calls the activity's launchPurchase with the index it was created
 * with, whichever view fires the click.
 */
package app.deliverycheck.ui;

import android.view.View;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonIndexClickListener3 implements View.OnClickListener {
    public final DeliveryCheckActivity activity;
    public final int index;

    public ButtonIndexClickListener3(DeliveryCheckActivity deliveryCheckActivity, int index) {
        this.activity = deliveryCheckActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        int index = this.index;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        // The index is captured once and never changes; the preceding check throws if the listener
        // was built with a null activity.
        deliveryCheckActivity.launchPurchase(index);
    }
}
