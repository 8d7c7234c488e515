/* Stand-in: the ad service's rewarded ad. A watched ad hands its reward to the listener. */
package rewarded;

import android.app.Activity;
import android.content.Context;

import ads.AdLoadCallback;
import ads.AdRequest;
import ads.AdService;
import ads.FullScreenAd;

public final class RewardedAd extends FullScreenAd {
    /** The reward this stand-in's ad units give. */
    public static final int REWARD_AMOUNT = 1;

    public interface RewardListener {
        void onUserEarnedReward(int amount);
    }

    public void show(Activity activity, RewardListener listener) {
        // Always rewards 1; the real ad passes a RewardItem with its unit's amount and type.
        present(() -> listener.onUserEarnedReward(REWARD_AMOUNT));
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        AdService.load(adUnitId, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }
}
