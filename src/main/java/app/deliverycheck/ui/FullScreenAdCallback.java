/*
 * Full-screen content callback for the exit interstitial: dismissal clears the activity's
 * exitInterstitialAd, while showing or failing to show leaves the field as it is.
 */
package app.deliverycheck.ui;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import ads.AdError;
import ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final DeliveryCheckActivity activity;

    public FullScreenAdCallback(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
    }

    @Override
    public void onAdDismissed() {
        this.activity.exitInterstitialAd = null;
    }
}
