/* Stand-in: the ad service's AdError under its shrunk name. */
package z1;

public final class a_2 extends ads.AdError {
    public a_2(int code, String message) {
        super(code, message);
    }
}
