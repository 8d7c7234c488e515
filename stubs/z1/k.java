/* Stand-in: the ad service's full-screen callback under its shrunk names: a() dismissed, b() failed to show, c() showed. */
package z1;

import ads.AdError;
import ads.FullScreenContentCallback;

public abstract class k extends FullScreenContentCallback {
    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void c();

    @Override
    public final void onAdShowed() {
        c();
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        b(new a_2(error.code, error.message));
    }

    @Override
    public final void onAdDismissed() {
        a();
    }
}
