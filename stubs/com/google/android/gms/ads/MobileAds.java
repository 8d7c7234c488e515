/* Stand-in: the ad service's initialisation. */
package com.google.android.gms.ads;

import android.content.Context;

import ads.AdService;
import results.InitializationResult;
import startup.InitializationListener;

public final class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        // Posts an empty result without initialising anything.
        AdService.post(() -> listener.onInitialized(new InitializationResult()));
    }
}
