/* Stand-in: the ad service's app-open loader under its shrunk name: P7 orientation, d9 listener, X0 load. */
package ads;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class ho {
    private final String adUnitId;
    private wm orientation;
    private mh listener;

    ho(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void P7(wm orientation) {
        this.orientation = orientation;
    }

    public void d9(mh listener) {
        this.listener = listener;
    }

    public void X0(xp request) throws RemoteException {
        mh target = listener;
        AdService.load(adUnitId, () -> target.callback.onAdLoaded(new AppOpenAd()), target.callback::onAdFailedToLoad);
    }
}
