/* Stand-in: the ad service's app-open ad under its shrunk name. */
package b2;

import android.app.Activity;

import ads.FullScreenAd;
import z1.k;
import z1.l_2;

public final class a_2 extends FullScreenAd {
    /** Sets the full-screen callback. */
    public void a(k callback) {
        setFullScreenContentCallback(callback);
    }

    /** Shows the ad. */
    public void b(Activity activity) {
        present(() -> { });
    }

    /** The app-open load callback. */
    public abstract static class a_3 {
        /** Loaded, with the ad. */
        public abstract void b(Object ad);

        /** Failed. */
        public abstract void a(l_2 error);
    }
}
