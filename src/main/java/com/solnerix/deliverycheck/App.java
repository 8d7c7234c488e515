package com.solnerix.deliverycheck;

import androidx.multidex.MultiDexApplication;

import app.deliverycheck.ui.AppStartupCallback;

import z1.n_2;

public final class App extends MultiDexApplication {
    public static int state;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        n_2.a(this, AppStartupCallback.INSTANCE);
        appOpenManager = new AppOpenManager();
        // Registering in onCreate lets the manager track activities from the first one started.
        appOpenManager.register(this);
    }
}
