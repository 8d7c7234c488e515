package app.deliverycheck.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import refs.ViewRef;
import runtime.Intrinsics;

/**
 * Hides the ending backdrop and popup together. The refs must hold an ImageView and a
 * LinearLayout, or the casts throw ClassCastException.
 */
public final class EndingHideListener implements View.OnClickListener {
    public final ViewRef endingBack;
    public final ViewRef endingPopup;

    public EndingHideListener(ViewRef endingBackRef, ViewRef endingPopupRef) {
        this.endingBack = endingBackRef;
        this.endingPopup = endingPopupRef;
    }

    @Override
    public final void onClick(View view) {
        ViewRef endingBackRef = this.endingBack;
        ViewRef endingPopupRef = this.endingPopup;
        com.android.billingclient.api.a_2 companion = DeliveryCheckActivity.Companion;
        Intrinsics.checkNotNullParameter(endingBackRef, "$endingBack");
        Intrinsics.checkNotNullParameter(endingPopupRef, "$endingPopup");
        ((ImageView) endingBackRef.value).setVisibility(8);
        ((LinearLayout) endingPopupRef.value).setVisibility(8);
    }
}
