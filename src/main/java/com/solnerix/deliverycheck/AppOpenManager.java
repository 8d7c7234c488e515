/*
 * Loads and shows app-open ads, holding at most one loaded ad at a time. Activity lifecycle
 * callbacks track which activity to show on, and a ProcessLifecycleOwner observer reacts when the
 * app comes to the foreground. register must run before fetchAd, because fetchAd needs the
 * application context. Loading and showing call each other. A finished load calls
 * showAdIfAvailable, which fetches again whenever nothing can be shown, and a dismissed ad clears
 * the field and fetches again. A ten-second minimum gap between shows is kept in shared
 * preferences.
 */
package com.solnerix.deliverycheck;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdError;
import ads.AdLogger;
import ads.FullScreenContentCallback;
import ads.LoadAdError;
import ads.dn;
import ads.ho;
import ads.ln;
import ads.mh;
import ads.nn;
import ads.qm;
import ads.t00;
import ads.wm;
import ads.wp;
import ads.xp;

import kotlin.jvm.internal.Intrinsics;


public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The activity most recently started or resumed, which is the one an ad is shown on. Only the
     * destruction of that same activity clears it.
     */
    public Activity currentActivity;
    public MultiDexApplication application;
    /**
     * A loaded ad that has not been dismissed yet. While it is non-null, fetchAd does nothing;
     * dismissal sets it back to null.
     */
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set when the ad reports it is showing and cleared on dismissal. While it is set,
     * showAdIfAvailable takes the fetch path, and that fetch returns at once because the ad is
     * still held.
     */
    public boolean isShowingAd;
    /**
     * Changed only through setForeground. While it is false, showAdIfAvailable returns
     * immediately, even when onStart calls it.
     */
    public boolean foreground;

    /**
     * Must be called before fetchAd. Without the stored application, fetchAd's context is null and
     * checkNotNull throws.
     */
    public final void register(MultiDexApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void fetchAd() {
        final boolean isAdAvailable = appOpenAd != null;
        // An ad that is already held is kept rather than replaced, so repeated calls never stack
        // loads on top of a cached ad.
        if (isAdAvailable) return;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                // The ad is stored first so that showAdIfAvailable sees it. If the app is not in
                // the foreground, the ad stays cached for the next attempt.
                appOpenAd = (AppOpenAd) ad;
                showAdIfAvailable();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        };

        Context context = this.application == null ? null : this.application.getApplicationContext();
        // Throws NullPointerException if register has not run.
        Intrinsics.checkNotNull(context);
        wp requestBuilder = new wp();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        xp request = new xp(requestBuilder);
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        Intrinsics.checkNotNull(callback);

        String adUnitId = "YOUR_AD_UNIT_ID";
        t00 adapterCreator = new t00();
        d3.d_2 instance = d3.d_2.p;
        // Builds the ad loader and sends the load request.
        try {
            qm adSize = qm.q();
            ln client = nn.f.b;
            // If the loader comes back null, no request is sent and appOpenAd stays null until a
            // later fetch.
            ho adLoader = (ho) new dn(client, context, adSize, adUnitId, adapterCreator).d(context, false);
            wm options = new wm(1);
            if (adLoader != null) {
                adLoader.P7(options);
                // The callback wrapper is registered before the load request is sent, so the
                // result reaches loadCallback.
                adLoader.d9(new mh(callback, adUnitId));
                adLoader.X0(instance.b0(context, request));
            }
        } catch (RemoteException e) {
            // The failure is only logged. The ad stays null, so the next showAdIfAvailable call
            // starts another fetch.
            AdLogger.logError("#007 Could not call remote method.", e);
        }
    }

    /**
     * Shows the loaded ad on the current activity, or loads one if none can be shown.
     */
    public final void showAdIfAvailable() {
        if (!this.foreground) return; // This is inserted to prevent showing ads while user not in the app..
        final boolean isAdAvailable = appOpenAd != null;
        // Any state that blocks showing falls through to a fetch instead, so a missing ad gets
        // requested.
        if (currentActivity == null || isShowingAd || !isAdAvailable) {
            fetchAd();
            return;
        }

        // This offset prevents ads showing right after each other.
        SharedPreferences sharedPref = currentActivity.getSharedPreferences("DeliveryMain", Context.MODE_PRIVATE);
        Long lastOpeningAdTime = null;
        if (sharedPref != null) lastOpeningAdTime = sharedPref.getLong("LastOpeningAd", 0);
        long currentTime = SystemClock.elapsedRealtime();
        Intrinsics.checkNotNull(lastOpeningAdTime);
        long timeSinceLastOpening = currentTime - lastOpeningAdTime;
        // A stored value of 0 means no ad has been shown yet. Example: last show at 100000 ms and
        // now 105000 ms gives a gap of 5000, which is under 10000, so nothing is shown. After a
        // reboot the elapsed-realtime clock restarts, so the gap can be negative, and the ad is
        // then shown.
        if (lastOpeningAdTime != 0 && timeSinceLastOpening < 10*1000 && timeSinceLastOpening > 0) return;

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShow(AdError error) {
            }

            @Override
            public void onAdDismissed() {
                // The ad must be cleared before fetchAd runs, because fetchAd returns without
                // loading while an ad is held.
                appOpenAd = null;
                isShowingAd = false;

                fetchAd();
            }

            @Override
            public void onAdShowed() {
                isShowingAd = true;

                // The time is recorded when the ad appears, not when it is dismissed, so the
                // ten-second gap counts from the start of the show.
                recordOpeningTime();
            }
        };

        // The callback is attached before show so that the shown and dismissed events update the
        // state.
        if (appOpenAd != null) appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

        if (appOpenAd != null) {
            Intrinsics.checkNotNull(currentActivity);
            appOpenAd.show(currentActivity);
        }
    }

    /**
     * Writes the same file and key that showAdIfAvailable reads, using asynchronous apply. It does
     * nothing if there is no current activity.
     */
    public final void recordOpeningTime() {
        SharedPreferences.Editor sharedPref = null;
        if (currentActivity != null) {
            SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("DeliveryMain",
                    Context.MODE_PRIVATE);
            if (sharedPreferences != null) sharedPref = sharedPreferences.edit();
        }
        if (sharedPref != null) sharedPref.putLong("LastOpeningAd", SystemClock.elapsedRealtime());
        if (sharedPref != null) sharedPref.apply();
    }

    public final void setForeground(boolean foreground) {
        this.foreground = foreground;
        // Switching to true tries to show right away. Switching to false only blocks later
        // attempts.
        if (foreground) showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the current activity's destroy clears the reference; a screen destroyed after
        // another one resumed leaves it.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Updated on both start and resume, so the reference follows the latest visible activity.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Runs when the whole process moves to the foreground, not on each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        showAdIfAvailable();
    }
}
