/* Stand-in: the ad service's app-open load listener under its shrunk name. */
package ads;

import b2.a_2;

public final class mh {
    final a_2.a_3 callback;

    public mh(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }
}
