/* Stand-in: the ad service's app-open loader builder under its shrunk name; d() builds the loader for its ad unit. */
package ads;

import android.content.Context;

public final class dn {
    private final String adUnitId;

    public dn(ln client, Context context, qm adSize, String adUnitId, t00 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public ho d(Context context, boolean unused) {
        return new ho(adUnitId);
    }
}
