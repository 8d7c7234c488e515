/*
 * Click listener that sets both the ending background image and the ending popup to GONE, reading
 * each from its shared Ref when clicked.
 */
package app.deliverycheck.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EndingHideListener implements View.OnClickListener {
    public final Ref.ObjectRef endingBack;
    public final Ref.ObjectRef endingPopup;

    public EndingHideListener(Ref.ObjectRef endingBackRef, Ref.ObjectRef endingPopupRef) {
        this.endingBack = endingBackRef;
        this.endingPopup = endingPopupRef;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef endingBackRef = this.endingBack;
        Ref.ObjectRef endingPopupRef = this.endingPopup;
        // The checks cover the Refs, not their contents; an unset element or one of another view
        // type fails in the casts that follow.
        Intrinsics.checkNotNullParameter(endingBackRef, "$endingBack");
        Intrinsics.checkNotNullParameter(endingPopupRef, "$endingPopup");
        ((ImageView) endingBackRef.element).setVisibility(View.GONE);
        ((LinearLayout) endingPopupRef.element).setVisibility(View.GONE);
    }
}
