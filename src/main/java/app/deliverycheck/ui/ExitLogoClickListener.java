/*
 * Handles the exit button: when an exit interstitial is loaded it is shown and the exit logo is
 * revealed one second later; otherwise the activity finishes at once.
 */
package app.deliverycheck.ui;

import android.view.View;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ExitLogoClickListener implements View.OnClickListener {
    public final DeliveryCheckActivity activity;
    public final Ref.ObjectRef exitLogo;

    public ExitLogoClickListener(DeliveryCheckActivity deliveryCheckActivity, Ref.ObjectRef exitLogoRef) {
        this.activity = deliveryCheckActivity;
        this.exitLogo = exitLogoRef;
    }

    @Override
    public final void onClick(View view) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Ref.ObjectRef exitLogoRef = this.exitLogo;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        Intrinsics.checkNotNullParameter(exitLogoRef, "$exitLogo");
        // InterstitialLoadCallback sets this field and clears it on a failed load, and
        // FullScreenAdCallback clears it on dismissal, so after one dismissal the next click
        // finishes the activity.
        InterstitialAd interstitialAd = deliveryCheckActivity.exitInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(deliveryCheckActivity);
            new ImageRevealTimer(exitLogoRef).start();
            return;
        }
        deliveryCheckActivity.finish();
    }
}
