/*
 * Stores the loaded exit interstitial on the activity and attaches FullScreenAdCallback so that
 * dismissal clears it again; a failed load sets the field to null.
 */
package app.deliverycheck.ui;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import ads.LoadAdError;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final DeliveryCheckActivity activity;

    public InterstitialLoadCallback(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.exitInterstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object obj) {
        // The loaded object is cast to InterstitialAd, so any other type throws here before the
        // field is set.
        this.activity.exitInterstitialAd = (InterstitialAd) obj;
        this.activity.exitInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this.activity));
    }
}
