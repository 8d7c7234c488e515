/* Stand-in: the ad service's app-open ad. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import ads.AdLoadCallback;
import ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
    /**
     * Draws nothing over the activity, unlike the real ad's full-screen view.
     */
    public void show(Activity activity) {
        present(() -> { });
    }

    /** The app-open load callback. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
