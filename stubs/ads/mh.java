/* Stand-in: the ad service's app-open load listener under its shrunk name. */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class mh {
    final AppOpenAd.AppOpenAdLoadCallback callback;

    public mh(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
