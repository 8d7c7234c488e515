/* Stand-in: the ad service's interstitial ad. */
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.AdService;
import ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    public void show(Activity activity) {
        present(() -> { });
    }

    /**
     * Context and request are ignored, where the real load sends the request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdService.load(adUnitId, () -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }
}
