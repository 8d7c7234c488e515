/* Stand-in: the ad service's request converter under its shrunk name; b0 gives the request to send. */
package d3;

import android.content.Context;

import ads.xp;

public final class d_2 {
    public static final d_2 p = new d_2();

    public xp b0(Context context, xp request) {
        return request;
    }
}
