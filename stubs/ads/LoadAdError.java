/* Stand-in: the ad service's LoadAdError. */
package ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
