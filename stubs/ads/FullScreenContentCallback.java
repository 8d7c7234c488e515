/* Stand-in: the ad service's callback for a full-screen ad. */
package ads;

public abstract class FullScreenContentCallback {
    public void onAdShowed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdDismissed() {
    }
}
