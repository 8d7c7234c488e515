/*
 * Handles the rewarded-ad button: when hasAccess is true the user gets showPurchaseToast instead;
 * otherwise one of two rewarded ads is shown, followed by loadRewardedAd with false after the
 * primary and true after the secondary.
 */
package app.deliverycheck.ui;

import android.view.View;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import rewarded.RewardedAd;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleActionListener implements View.OnClickListener {
    public final DeliveryCheckActivity activity;

    public ToggleActionListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public final void onClick(View view) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        // This early return also skips the toggle at the end, so the primary or secondary choice
        // does not move while access is granted.
        if (DeliveryCheckActivity.hasAccess()) {
            deliveryCheckActivity.showPurchaseToast();
            return;
        }
        // Alternates between the two rewarded ads on each click.
        if (deliveryCheckActivity.showPrimaryRewardedAd) {
            RewardedAd rewardedAd = deliveryCheckActivity.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(deliveryCheckActivity, deliveryCheckActivity);
                deliveryCheckActivity.loadRewardedAd(false);
            }
        } else {
            RewardedAd rewardedAd2 = deliveryCheckActivity.rewardedAdSecondary;
            if (rewardedAd2 != null) {
                rewardedAd2.show(deliveryCheckActivity, deliveryCheckActivity);
                deliveryCheckActivity.loadRewardedAd(true);
            }
        }
        // The flag flips even when the chosen ad is null, so with a missing primary ad one click
        // shows nothing and the next tries the secondary.
        deliveryCheckActivity.showPrimaryRewardedAd = !deliveryCheckActivity.showPrimaryRewardedAd;
    }
}
