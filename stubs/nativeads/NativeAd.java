/*
 * Stand-in: the ad service's native ad loader. A load builds an ad with placeholder assets and renders it
 * with NativeAdPopulator, or tells the AdListener of the failure.
 */
package nativeads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import ads.AdListener;
import ads.AdService;
import ads.NativeAdPopulator;
import ads.NativeAdSource;

public final class NativeAd {
    public interface AdLoadListener extends com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    }

    public static void load(Context context, String adUnitId,
            com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener, AdListener adListener) {
        // Every load renders the same fixed placeholder assets and ignores the context; the real
        // service supplies each ad's own assets.
        AdService.load(adUnitId, () -> new NativeAdPopulator(listener).render(new NativeAdSource("Ad", "Placeholder ad", "Open",
                null, null, "Advertiser", 4.0, new ColorDrawable(0xFF4FC3F7),
                new ColorDrawable(0xFF90A4AE), null)), adListener::onAdFailedToLoad);
    }
}
