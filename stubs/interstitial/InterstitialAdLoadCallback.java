/* Stand-in: the ad service's interstitial load callback. */
package interstitial;

import ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
