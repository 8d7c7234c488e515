/* Stand-in: the ad service's LoadAdError under its shrunk name. */
package z1;

public final class l_2 extends ads.LoadAdError {
    public l_2(int code, String message) {
        super(code, message);
    }
}
