/*
 * Application entry point: on process start it initializes the Google Mobile Ads SDK with a
 * startup callback, then creates and registers the app-open ad manager.
 */
package com.solnerix.deliverycheck;

import androidx.multidex.MultiDexApplication;

import app.deliverycheck.ui.AppStartupCallback;

import com.google.android.gms.ads.MobileAds;

public final class App extends MultiDexApplication {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AppStartupCallback.INSTANCE);
        appOpenManager = new AppOpenManager();
        appOpenManager.register(this);
    }
}
