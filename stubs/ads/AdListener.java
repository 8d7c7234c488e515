/* Stand-in: the ad service's AdListener for banner and native loads. */
package ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
