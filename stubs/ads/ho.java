/* Stand-in: the ad service's app-open loader under its shrunk name: P7 orientation, d9 listener, X0 load. */
package ads;

import android.os.RemoteException;

import b2.a_2;
import z1.l_2;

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
        AdService.load(adUnitId, () -> target.callback.b(new a_2()),
                error -> target.callback.a(new l_2(error.code, error.message)));
    }
}
