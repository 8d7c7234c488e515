/*
 * Reacts to banner load events for a frame held in a shared Ref. A failed load only has its error
 * null-checked, while a successful load switches the frame's height to WRAP_CONTENT.
 */
package app.deliverycheck.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdListener;
import ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AdContainerListener extends AdListener {
    public final Ref.ObjectRef<FrameLayout> adContainer;

    public AdContainerListener(Ref.ObjectRef<FrameLayout> containerRef) {
        this.adContainer = containerRef;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }

    @Override
    public void onAdLoaded() {
        // The frame is read from the Ref when the callback runs, so element must already be set by
        // then or this line throws.
        ViewGroup.LayoutParams layoutParams = this.adContainer.element.getLayoutParams();
        if (layoutParams != null) {
            // WRAP_CONTENT lets the container fit the loaded ad.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
